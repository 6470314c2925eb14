/*
 * Binds the seven view fields of InstallmentOrderActivity from the inflated layout, wires the pay
 * button's click to onViewClick, and clears those fields again in unbind. Each id is looked up
 * with findRequiredView, so a layout that lacks any of these ids fails while binding. castView
 * then converts each found view to the field's declared type.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class InstallmentOrderActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.InstallmentOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pay_back_sum_txt, "field 'pay_back_sum_txt'");
    target.pay_back_sum_txt = finder.castView(view, R.id.pay_back_sum_txt, "field 'pay_back_sum_txt'");
    view = finder.findRequiredView(source, R.id.pay_money_txt, "field 'pay_money_txt'");
    target.pay_money_txt = finder.castView(view, R.id.pay_money_txt, "field 'pay_money_txt'");
    view = finder.findRequiredView(source, R.id.go_pay_btn, "field 'go_pay_btn' and method 'onViewClick'");
    target.go_pay_btn = finder.castView(view, R.id.go_pay_btn, "field 'go_pay_btn'");
    // The anonymous listener captures target, which is why bind's parameters are final. It
    // forwards the tapped view to onViewClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here. The click listener set on go_pay_btn stays attached to the
    // view itself.
    target.emptyPage = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.toolbar = null;
    target.pay_back_sum_txt = null;
    target.pay_money_txt = null;
    target.go_pay_btn = null;
  }
}
