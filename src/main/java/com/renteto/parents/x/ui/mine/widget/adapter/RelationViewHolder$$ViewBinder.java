/*
 * Butter Knife binder for RelationViewHolder. It binds the relationName and relationChecker views
 * from the given source and clears both in unbind; if either id is missing from the item layout,
 * bind throws.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class RelationViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.adapter.RelationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relationName, "field 'relationName'");
    target.relationName = finder.castView(view, R.id.relationName, "field 'relationName'");
    view = finder.findRequiredView(source, R.id.relationChecker, "field 'relationChecker'");
    target.relationChecker = finder.castView(view, R.id.relationChecker, "field 'relationChecker'");
  }

  @Override public void unbind(T target) {
    target.relationName = null;
    target.relationChecker = null;
  }
}
