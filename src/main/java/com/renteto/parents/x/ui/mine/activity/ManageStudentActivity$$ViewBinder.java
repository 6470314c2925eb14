/*
 * Binds the single RecyclerView field of ManageStudentActivity from its layout and nulls it on
 * unbind. findRequiredView makes the swipe_target id mandatory in that layout.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ManageStudentActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.ManageStudentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
  }
}
