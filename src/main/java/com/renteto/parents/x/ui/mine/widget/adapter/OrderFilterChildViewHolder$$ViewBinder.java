/*
 * Butter Knife binder for OrderFilterChildViewHolder. bind attaches the childName view found in
 * the given source and fails with the field name if it is absent; unbind clears it.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OrderFilterChildViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.adapter.OrderFilterChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
  }

  @Override public void unbind(T target) {
    target.childName = null;
  }
}
