/*
 * Implements ButterKnife's ViewBinder for InstallmentOrdersVH. bind finds each of the four
 * annotated views by id in the source and stores it, cast to the field's type, in the matching
 * field of the holder. unbind sets all four fields back to null so the holder drops its view
 * references.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class InstallmentOrdersVH$$ViewBinder<T extends InstallmentOrdersVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted field name is
    // used only in that error message and in the one from castView.
    view = finder.findRequiredView(source, R.id.installment_orders_title_txt, "field 'installment_orders_title_txt'");
    target.installment_orders_title_txt = finder.castView(view, R.id.installment_orders_title_txt, "field 'installment_orders_title_txt'");
    view = finder.findRequiredView(source, R.id.installment_orders_list, "field 'installment_orders_list'");
    target.installment_orders_list = finder.castView(view, R.id.installment_orders_list, "field 'installment_orders_list'");
    view = finder.findRequiredView(source, R.id.installment_orders_number_txt, "field 'installment_orders_number_txt'");
    target.installment_orders_number_txt = finder.castView(view, R.id.installment_orders_number_txt, "field 'installment_orders_number_txt'");
    view = finder.findRequiredView(source, R.id.check_order_status_img, "field 'check_order_status_img'");
    target.check_order_status_img = finder.castView(view, R.id.check_order_status_img, "field 'check_order_status_img'");
  }

  @Override public void unbind(T target) {
    target.installment_orders_title_txt = null;
    target.installment_orders_list = null;
    target.installment_orders_number_txt = null;
    target.check_order_status_img = null;
  }
}
