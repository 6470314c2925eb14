/*
 * Butter Knife binder for OrderActionBar's left and right action views. The fields stay null until
 * bind runs, and they are null again after unbind, so any access outside that window hits a null
 * reference.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OrderActionBar$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.OrderActionBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionLeft, "field 'actionLeft'");
    target.actionLeft = finder.castView(view, R.id.actionLeft, "field 'actionLeft'");
    view = finder.findRequiredView(source, R.id.actionRight, "field 'actionRight'");
    target.actionRight = finder.castView(view, R.id.actionRight, "field 'actionRight'");
  }

  @Override public void unbind(T target) {
    target.actionLeft = null;
    target.actionRight = null;
  }
}
