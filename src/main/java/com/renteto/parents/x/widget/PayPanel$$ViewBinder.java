/*
 * Wires a PayPanel to its inflated layout. bind looks up each view by id in source, stores seven
 * of them in the panel's fields, and routes clicks from six views to the panel's single onClick;
 * unbind clears those fields again. Every lookup is required, so a layout missing any of these ids
 * makes binding fail, and each quoted string names the field or method in that failure's message.
 * The click listeners debounce, so rapid repeat taps are dropped rather than delivered twice.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import com.renteto.parents.x.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayPanel$$ViewBinder<T extends PayPanel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wechatPayChecker, "field 'wechatPayChecker' and method 'onClick'");
    // castView checks the found view against the field's declared type before the assignment is
    // made.
    target.wechatPayChecker = finder.castView(view, R.id.wechatPayChecker, "field 'wechatPayChecker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.aliPayChecker, "field 'aliPayChecker' and method 'onClick'");
    target.aliPayChecker = finder.castView(view, R.id.aliPayChecker, "field 'aliPayChecker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.balancePayTag, "field 'balancePayTag'");
    target.balancePayTag = finder.castView(view, R.id.balancePayTag, "field 'balancePayTag'");
    view = finder.findRequiredView(source, R.id.balancePayExtras, "field 'balancePayExtras'");
    target.balancePayExtras = finder.castView(view, R.id.balancePayExtras, "field 'balancePayExtras'");
    view = finder.findRequiredView(source, R.id.balancePayChecker, "field 'balancePayChecker' and method 'onClick'");
    target.balancePayChecker = finder.castView(view, R.id.balancePayChecker, "field 'balancePayChecker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The divider and the balance row are stored as plain View, so no cast is needed for them.
    view = finder.findRequiredView(source, R.id.balancePayDivider, "field 'balancePayDivider'");
    target.balancePayDivider = view;
    view = finder.findRequiredView(source, R.id.balancePay, "field 'balancePay' and method 'onClick'");
    target.balancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The wechatPay and aliPay rows get a click listener but no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.wechatPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.aliPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.wechatPayChecker = null;
    target.aliPayChecker = null;
    target.balancePayTag = null;
    target.balancePayExtras = null;
    target.balancePayChecker = null;
    target.balancePayDivider = null;
    target.balancePay = null;
  }
}
