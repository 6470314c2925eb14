/*
 * Copies ten views of a teacher row onto the matching fields of a TeacherVH, and clears them
 * again. ButterKnife.bind on a TeacherVH finds this class by its name and calls bind with the
 * row's item view as the source; MyViewHolder's constructor makes that call for its subclasses.
 * Each id is looked up with findRequiredView, so a row layout missing any of the ten ids fails
 * when the holder is built. castView then fits each found view to the field's declared type.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class TeacherVH$$ViewBinder<T extends TeacherVH> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text names the field in the error raised when a view is missing or has the wrong
   * type. The lookup order only decides which missing id is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.excellentTeacher, "field 'excellentTeacher'");
    target.excellentTeacher = finder.castView(view, R.id.excellentTeacher, "field 'excellentTeacher'");
    view = finder.findRequiredView(source, R.id.teachingYear, "field 'teachingYear'");
    target.teachingYear = finder.castView(view, R.id.teachingYear, "field 'teachingYear'");
    view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = finder.castView(view, R.id.courses, "field 'courses'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.teacherTag1, "field 'teacherTag1'");
    target.teacherTag1 = finder.castView(view, R.id.teacherTag1, "field 'teacherTag1'");
    view = finder.findRequiredView(source, R.id.teacherTag2, "field 'teacherTag2'");
    target.teacherTag2 = finder.castView(view, R.id.teacherTag2, "field 'teacherTag2'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.belongCampuses, "field 'belongCampuses'");
    target.belongCampuses = finder.castView(view, R.id.belongCampuses, "field 'belongCampuses'");
  }

  /**
   * Drops every view reference taken in bind, so the same ten fields are null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.excellentTeacher = null;
    target.teachingYear = null;
    target.courses = null;
    target.introduce = null;
    target.teacherTag1 = null;
    target.teacherTag2 = null;
    target.sex = null;
    target.belongCampuses = null;
  }
}
