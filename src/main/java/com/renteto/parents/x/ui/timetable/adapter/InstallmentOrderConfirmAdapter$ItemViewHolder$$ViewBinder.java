/*
 * Binds the five views of an installment plan row, the row layout plus its period, amount, status
 * and pay-time text views, into an InstallmentOrderConfirmAdapter.ItemViewHolder, and unbind sets
 * all five fields back to null. The holder reads the backgrounds of these views right after
 * binding, so every field must be filled before its constructor goes on.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class InstallmentOrderConfirmAdapter$ItemViewHolder$$ViewBinder<T extends InstallmentOrderConfirmAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup throws an exception naming the field if the id is missing from the row or
        // the view has the wrong type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.installment_order_lin, "field 'installment_order_lin'");
        target.installment_order_lin = (LinearLayout) finder.castView(view, R.id.installment_order_lin, "field 'installment_order_lin'");
        view = (View) finder.findRequiredView(source, R.id.periods_txt, "field 'periods_txt'");
        target.periods_txt = (TextView) finder.castView(view, R.id.periods_txt, "field 'periods_txt'");
        view = (View) finder.findRequiredView(source, R.id.money_txt, "field 'money_txt'");
        target.money_txt = (TextView) finder.castView(view, R.id.money_txt, "field 'money_txt'");
        view = (View) finder.findRequiredView(source, R.id.pay_status_txt, "field 'pay_status_txt'");
        target.pay_status_txt = (TextView) finder.castView(view, R.id.pay_status_txt, "field 'pay_status_txt'");
        view = (View) finder.findRequiredView(source, R.id.pay_time_txt, "field 'pay_time_txt'");
        target.pay_time_txt = (TextView) finder.castView(view, R.id.pay_time_txt, "field 'pay_time_txt'");
    }

    @Override
    public void unbind(T target) {
        target.installment_order_lin = null;
        target.periods_txt = null;
        target.money_txt = null;
        target.pay_status_txt = null;
        target.pay_time_txt = null;
    }
}
