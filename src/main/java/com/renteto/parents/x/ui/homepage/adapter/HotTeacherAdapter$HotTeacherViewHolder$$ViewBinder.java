/*
 * Fills eight fields of a hot teacher row holder, teacherPhoto, name, teachingYear, teacherTag1,
 * teacherTag2, belongCampuses, courses and sex, from the views with the matching ids, and clears
 * them again on unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HotTeacherAdapter$HotTeacherViewHolder$$ViewBinder<T extends HotTeacherAdapter.HotTeacherViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * teacherTag1 and teacherTag2 are separate ids and separate fields; a layout that shows only one
   * tag still needs both views, since each lookup is required and throws when its id is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacherPhoto, "field 'teacherPhoto'");
    target.teacherPhoto = finder.castView(view, R.id.teacherPhoto, "field 'teacherPhoto'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.teachingYear, "field 'teachingYear'");
    target.teachingYear = finder.castView(view, R.id.teachingYear, "field 'teachingYear'");
    view = finder.findRequiredView(source, R.id.teacherTag1, "field 'teacherTag1'");
    target.teacherTag1 = finder.castView(view, R.id.teacherTag1, "field 'teacherTag1'");
    view = finder.findRequiredView(source, R.id.teacherTag2, "field 'teacherTag2'");
    target.teacherTag2 = finder.castView(view, R.id.teacherTag2, "field 'teacherTag2'");
    view = finder.findRequiredView(source, R.id.belongCampuses, "field 'belongCampuses'");
    target.belongCampuses = finder.castView(view, R.id.belongCampuses, "field 'belongCampuses'");
    view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = finder.castView(view, R.id.courses, "field 'courses'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
  }

  /**
   * After unbind the eight fields are null, so the holder must be bound again before its views are
   * used; only the references are cleared, the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.teacherPhoto = null;
    target.name = null;
    target.teachingYear = null;
    target.teacherTag1 = null;
    target.teacherTag2 = null;
    target.belongCampuses = null;
    target.courses = null;
    target.sex = null;
  }
}
