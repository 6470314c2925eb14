/*
 * bind looks up the required view with id inputBox in source, casts it to the field's type and
 * stores it on the target; unbind sets the field back to null. Butter Knife throws if the id is
 * missing.
 */
package com.renteto.parents.x.student.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ChildSchoolsActivity$$ViewBinder<T extends com.renteto.parents.x.student.ui.ChildSchoolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.inputBox, "field 'inputBox'");
  }

  @Override public void unbind(T target) {
    target.inputBox = null;
  }
}
