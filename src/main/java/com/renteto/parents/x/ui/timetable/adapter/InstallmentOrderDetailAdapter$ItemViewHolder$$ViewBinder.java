/*
 * Binds the period, amount, status and pay-time text views of a plan row into an
 * InstallmentOrderDetailAdapter.ItemViewHolder, and unbind clears all four fields. Only these four
 * ids are looked up, and each must be present and be a TextView or binding throws an exception
 * naming the field.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class InstallmentOrderDetailAdapter$ItemViewHolder$$ViewBinder<T extends InstallmentOrderDetailAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.periods_txt, "field 'periods_txt'");
        target.periods_txt = (TextView) finder.castView(view, R.id.periods_txt, "field 'periods_txt'");
        view = (View) finder.findRequiredView(source, R.id.money_txt, "field 'money_txt'");
        target.money_txt = (TextView) finder.castView(view, R.id.money_txt, "field 'money_txt'");
        view = (View) finder.findRequiredView(source, R.id.pay_status_txt, "field 'pay_status_txt'");
        target.pay_status_txt = (TextView) finder.castView(view, R.id.pay_status_txt, "field 'pay_status_txt'");
        view = (View) finder.findRequiredView(source, R.id.pay_time_txt, "field 'pay_time_txt'");
        target.pay_time_txt = (TextView) finder.castView(view, R.id.pay_time_txt, "field 'pay_time_txt'");
    }

    /**
     * Clearing the fields drops the holder's references to the row views.
     */
    @Override
    public void unbind(T target) {
        target.periods_txt = null;
        target.money_txt = null;
        target.pay_status_txt = null;
        target.pay_time_txt = null;
    }
}
