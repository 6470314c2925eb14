/*
 * Connects a SubOrderActivity's view fields to the views of its layout: bind looks up each id in
 * source through the finder and casts the view to the field's type, and unbind sets the same five
 * fields back to null. bind must run after the layout exists, because every lookup is required,
 * and the fields must not be used after unbind.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SubOrderActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.SubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the field name given as its description, rather
   * than leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_sub_order, "field 'rcv_sub_order'");
    target.rcv_sub_order = finder.castView(view, R.id.rcv_sub_order, "field 'rcv_sub_order'");
    view = finder.findRequiredView(source, R.id.tv_sub_order, "field 'tv_sub_order'");
    target.tv_sub_order = finder.castView(view, R.id.tv_sub_order, "field 'tv_sub_order'");
    view = finder.findRequiredView(source, R.id.tv_real_cost, "field 'tv_real_cost'");
    target.tv_real_cost = finder.castView(view, R.id.tv_real_cost, "field 'tv_real_cost'");
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    target.ll_sub_order_bottom = finder.castView(view, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.rcv_sub_order = null;
    target.tv_sub_order = null;
    target.tv_real_cost = null;
    target.ll_sub_order_bottom = null;
    target.emptyPage = null;
  }
}
