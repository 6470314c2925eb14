/*
 * Connects the trades screen's list field to its layout view by id and clears it on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class TradesActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.TradesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tradesList, "field 'tradesList'");
    // castView checks the found view against the field's declared type and throws, naming the
    // field, on a mismatch.
    target.tradesList = finder.castView(view, R.id.tradesList, "field 'tradesList'");
  }

  @Override public void unbind(T target) {
    target.tradesList = null;
  }
}
