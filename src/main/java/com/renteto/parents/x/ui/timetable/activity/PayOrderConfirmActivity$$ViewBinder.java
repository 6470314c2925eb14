/*
 * Binds PayOrderConfirmActivity's view fields to the views of its inflated layout and later
 * releases them. bind looks up each id once through the Finder, casts the found view to the
 * field's declared type and stores it on the target. The aliPay and weChatPay rows also get click
 * listeners that forward to the target's onClickView. unbind clears the same fourteen fields so
 * the target keeps no view references afterwards.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class PayOrderConfirmActivity$$ViewBinder<T extends PayOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that names the quoted description when the id is
    // absent, so every one of these views must exist in the layout. castView then fits the found
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.zeroPay, "field 'zeroPay'");
    target.zeroPay = finder.castView(view, R.id.zeroPay, "field 'zeroPay'");
    view = finder.findRequiredView(source, R.id.zeroChecker, "field 'zeroChecker'");
    target.zeroChecker = finder.castView(view, R.id.zeroChecker, "field 'zeroChecker'");
    view = finder.findRequiredView(source, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    target.aLiPayChecker = finder.castView(view, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    view = finder.findRequiredView(source, R.id.weChatChecker, "field 'weChatChecker'");
    target.weChatChecker = finder.castView(view, R.id.weChatChecker, "field 'weChatChecker'");
    view = finder.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'onClickView'");
    target.aliPay = finder.castView(view, R.id.aliPay, "field 'aliPay'");
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a double tap reaches onClickView once. Both payment rows share that handler,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'onClickView'");
    target.weChatPay = finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    target.tv_pay_cost = finder.castView(view, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    view = finder.findRequiredView(source, R.id.ll_course_list, "field 'll_course_list'");
    target.ll_course_list = finder.castView(view, R.id.ll_course_list, "field 'll_course_list'");
    // The custom countdown widget is cast like the platform views, so the layout element under
    // this id must be of the field's type.
    view = finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
    target.countDownTimer = finder.castView(view, R.id.countDownTimer, "field 'countDownTimer'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view = finder.findRequiredView(source, R.id.sv_pay_view, "field 'sv_pay_view'");
    target.sv_pay_view = finder.castView(view, R.id.sv_pay_view, "field 'sv_pay_view'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_more_paymethod, "field 'll_more_paymethod'");
    target.ll_more_paymethod = finder.castView(view, R.id.ll_more_paymethod, "field 'll_more_paymethod'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.zeroPay = null;
    target.zeroChecker = null;
    target.aLiPayChecker = null;
    target.weChatChecker = null;
    target.aliPay = null;
    target.weChatPay = null;
    target.tv_order_num = null;
    target.tv_pay_cost = null;
    target.ll_course_list = null;
    target.countDownTimer = null;
    target.btn_pay = null;
    target.sv_pay_view = null;
    target.toolbar = null;
    target.ll_more_paymethod = null;
  }
}
