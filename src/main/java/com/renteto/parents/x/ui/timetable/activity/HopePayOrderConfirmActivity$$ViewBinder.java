/*
 * Wires the views of the order payment screen into its activity's fields, and later detaches them.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. The three payment checkboxes for Alipay, WeChat and balance also get a
 * click listener that forwards to the activity's onClickView. unbind later nulls every field that
 * bind set, so the activity must not use these views after unbinding.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class HopePayOrderConfirmActivity$$ViewBinder<T extends HopePayOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which in ButterKnife throws when the id is missing from
     * the source and uses the quoted text to name the failing field. So every one of these ids
     * must exist in the activity's layout, and binding stops at the first missing one. castView
     * likewise fails when a view is not of the field's declared type, for example a layout where
     * zeroChecker is not a CheckBox.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for every lookup; it only has to hold the last found view long
        // enough to attach a listener to it.
        View view;
        view = finder.findRequiredView(source, R.id.zeroPay, "field 'zeroPay'");
        target.zeroPay = finder.castView(view, R.id.zeroPay, "field 'zeroPay'");
        view = finder.findRequiredView(source, R.id.zeroChecker, "field 'zeroChecker'");
        target.zeroChecker = finder.castView(view, R.id.zeroChecker, "field 'zeroChecker'");
        view = finder.findRequiredView(source, R.id.weChatChecker, "field 'weChatChecker'");
        target.weChatChecker = finder.castView(view, R.id.weChatChecker, "field 'weChatChecker'");
        // For the three checkers the description names both the field and onClickView, because the
        // same view is a field and a click source. The listener is attached to the view just
        // found, before the next lookup reassigns the local.
        view = finder.findRequiredView(source, R.id.aLiPayChecker, "field 'aLiPayChecker' and method 'onClickView'");
        target.aLiPayChecker = finder.castView(view, R.id.aLiPayChecker, "field 'aLiPayChecker'");
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled after the
        // previous one, so a quick double tap on a checker reaches onClickView once. The target is
        // final so that the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = finder.findRequiredView(source, R.id.weChatRealChecker, "field 'weChatRealChecker' and method 'onClickView'");
        target.weChatRealChecker = finder.castView(view, R.id.weChatRealChecker, "field 'weChatRealChecker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = finder.findRequiredView(source, R.id.balanceChecker, "field 'balanceChecker' and method 'onClickView'");
        target.balanceChecker = finder.castView(view, R.id.balanceChecker, "field 'balanceChecker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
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
    }

    /**
     * Clears the same nineteen fields that bind assigned, in the same order; the click listeners
     * attached in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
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
    }
}
