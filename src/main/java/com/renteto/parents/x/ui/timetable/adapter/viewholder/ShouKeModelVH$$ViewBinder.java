/*
 * Gives a ShouKeModelVH its itemOneToOne field: bind requires that id in source and casts the view
 * to the field's type, failing if it is absent, and unbind sets the field back to null.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ShouKeModelVH$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.adapter.viewholder.ShouKeModelVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemOneToOne, "field 'itemOneToOne'");
    target.itemOneToOne = finder.castView(view, R.id.itemOneToOne, "field 'itemOneToOne'");
  }

  @Override public void unbind(T target) {
    target.itemOneToOne = null;
  }
}
