/*
 * Fills the four views of a homework-list row holder (photo, lesson, child name, date) from the
 * row layout in bind. unbind nulls them, so a released holder keeps no view references. Each
 * lookup is required: a layout missing one of the ids makes binding fail, with an error naming the
 * field.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ChildWorkAdapter$ChildWorkViewHolder$$ViewBinder<T extends com.renteto.parents.x.homework.ui.adapter.ChildWorkAdapter.ChildWorkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childPhoto, "field 'childPhoto'");
    target.childPhoto = finder.castView(view, R.id.childPhoto, "field 'childPhoto'");
    view = finder.findRequiredView(source, R.id.workLesson, "field 'workLesson'");
    target.workLesson = finder.castView(view, R.id.workLesson, "field 'workLesson'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.workdate, "field 'workdate'");
    target.workdate = finder.castView(view, R.id.workdate, "field 'workdate'");
  }

  /**
   * Clears exactly the fields bound above; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.childPhoto = null;
    target.workLesson = null;
    target.childName = null;
    target.workdate = null;
  }
}
