/*
 * Links a child-select row holder to its childName text view by id in bind, and clears the
 * reference in unbind. findRequiredView throws if the row lacks the id, with the quoted field name
 * in the message.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ChildSelectAdapter$ChildViewHolder$$ViewBinder<T extends com.renteto.parents.x.homework.ui.adapter.ChildSelectAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
  }

  @Override public void unbind(T target) {
    target.childName = null;
  }
}
