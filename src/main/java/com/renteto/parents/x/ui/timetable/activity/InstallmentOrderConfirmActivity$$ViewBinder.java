/*
 * Fills the payment-confirmation screen's fields from its inflated layout and connects three of
 * its checkboxes to the screen's click handler. bind looks up each view by id, casts it to the
 * field's declared type and stores it on the target; aLiPayChecker, weChatRealChecker and
 * balanceChecker also get click listeners that forward to onClickView. unbind clears every field
 * bound here. bind has to run before the activity touches any of these fields, and unbind ends
 * that period.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.coding.qzy.baselibrary.utils.background.view.BLLinearLayout;

/**
 * ButterKnife binder for InstallmentOrderConfirmActivity or a subclass, which is why target is
 * typed T.
 */
public class InstallmentOrderConfirmActivity$$ViewBinder<T extends InstallmentOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView locates the view by id, and castView converts it
   * to the field type. Both use the quoted description when they report an error, so a missing id
   * or a wrong widget type fails at bind time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zeroPay, "field 'zeroPay'");
    target.zeroPay = finder.castView(view, R.id.zeroPay, "field 'zeroPay'");
    view = finder.findRequiredView(source, R.id.zeroChecker, "field 'zeroChecker'");
    target.zeroChecker = finder.castView(view, R.id.zeroChecker, "field 'zeroChecker'");
    view = finder.findRequiredView(source, R.id.weChatChecker, "field 'weChatChecker'");
    target.weChatChecker = finder.castView(view, R.id.weChatChecker, "field 'weChatChecker'");
    // The description mentions the onClickView method as well as the field, so an error here also
    // points at that click binding.
    view = finder.findRequiredView(source, R.id.aLiPayChecker, "field 'aLiPayChecker' and method 'onClickView'");
    target.aLiPayChecker = finder.castView(view, R.id.aLiPayChecker, "field 'aLiPayChecker'");
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs. All three
    // checkbox listeners call the same onClickView, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weChatRealChecker, "field 'weChatRealChecker' and method 'onClickView'");
    target.weChatRealChecker = finder.castView(view, R.id.weChatRealChecker, "field 'weChatRealChecker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balanceChecker, "field 'balanceChecker' and method 'onClickView'");
    target.balanceChecker = finder.castView(view, R.id.balanceChecker, "field 'balanceChecker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The remaining views are bound as fields only. The activity attaches its own listeners or
    // RxView click streams to some of them, such as btn_pay, tvManager and addNewCard.
    view = finder.findRequiredView(source, R.id.cardPay, "field 'cardPay'");
    target.cardPay = finder.castView(view, R.id.cardPay, "field 'cardPay'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.balanceTag, "field 'balanceTag'");
    target.balanceTag = finder.castView(view, R.id.balanceTag, "field 'balanceTag'");
    view = finder.findRequiredView(source, R.id.balancePay, "field 'balancePay'");
    target.balancePay = finder.castView(view, R.id.balancePay, "field 'balancePay'");
    view = finder.findRequiredView(source, R.id.weChatRealPay, "field 'weChatRealPay'");
    target.weChatRealPay = finder.castView(view, R.id.weChatRealPay, "field 'weChatRealPay'");
    view = finder.findRequiredView(source, R.id.aliPay, "field 'aliPay'");
    target.aliPay = finder.castView(view, R.id.aliPay, "field 'aliPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    target.tv_pay_cost = finder.castView(view, R.id.tv_pay_cost, "field 'tv_pay_cost'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.tvManager, "field 'tvManager'");
    target.tvManager = finder.castView(view, R.id.tvManager, "field 'tvManager'");
    view = finder.findRequiredView(source, R.id.addNewCard, "field 'addNewCard'");
    target.addNewCard = finder.castView(view, R.id.addNewCard, "field 'addNewCard'");
    view = finder.findRequiredView(source, R.id.rcyCourseView, "field 'rcyCourseView'");
    target.rcyCourseView = finder.castView(view, R.id.rcyCourseView, "field 'rcyCourseView'");
  }

  /**
   * Sets every field bound in bind back to null, so the activity keeps no references to these
   * views after unbinding. Any use of them after this point finds null.
   */
  @Override public void unbind(T target) {
    target.zeroPay = null;
    target.zeroChecker = null;
    target.weChatChecker = null;
    target.aLiPayChecker = null;
    target.weChatRealChecker = null;
    target.balanceChecker = null;
    target.cardPay = null;
    target.tv_order_num = null;
    target.balanceTag = null;
    target.balancePay = null;
    target.weChatRealPay = null;
    target.aliPay = null;
    target.tv_pay_cost = null;
    target.btn_pay = null;
    target.toolbar = null;
    target.goodsName = null;
    target.cardView = null;
    target.tvManager = null;
    target.addNewCard = null;
    target.rcyCourseView = null;
  }
}
