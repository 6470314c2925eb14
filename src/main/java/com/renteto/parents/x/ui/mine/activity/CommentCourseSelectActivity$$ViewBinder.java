/*
 * Finds lvCourse in source for the comment course selection screen and assigns it, cast to the
 * field's type, to the target; unbind sets the field back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CommentCourseSelectActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.CommentCourseSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvCourse, "field 'lvCourse'");
    target.lvCourse = finder.castView(view, R.id.lvCourse, "field 'lvCourse'");
  }

  @Override public void unbind(T target) {
    target.lvCourse = null;
  }
}
