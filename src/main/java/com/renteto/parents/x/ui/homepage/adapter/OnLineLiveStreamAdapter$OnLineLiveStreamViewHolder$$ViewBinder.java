/*
 * Finds seven views of an online live stream row and stores each in the same-named holder field;
 * unbind sets them all to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OnLineLiveStreamAdapter$OnLineLiveStreamViewHolder$$ViewBinder<T extends OnLineLiveStreamAdapter.OnLineLiveStreamViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids match those of the finished stream row except that tv_goto_classroom takes the place
   * of img_sign and tv_reture_money. Every lookup throws if its view is missing from source, so
   * each layout must keep all the ids its binder names.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_teacher_photo, "field 'imgTeacherPhoto'");
    target.imgTeacherPhoto = finder.castView(view, R.id.img_teacher_photo, "field 'imgTeacherPhoto'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime'");
    target.tvPlanTime = finder.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_goto_classroom, "field 'tvGotoClassroom'");
    target.tvGotoClassroom = finder.castView(view, R.id.tv_goto_classroom, "field 'tvGotoClassroom'");
    view = finder.findRequiredView(source, R.id.tv_see_course, "field 'tvSeeCourse'");
    target.tvSeeCourse = finder.castView(view, R.id.tv_see_course, "field 'tvSeeCourse'");
  }

  /**
   * Each field set in bind is cleared here, so the holder keeps no view reference after unbind.
   */
  @Override public void unbind(T target) {
    target.imgTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.tvPlanTime = null;
    target.tvStartTime = null;
    target.tvGotoClassroom = null;
    target.tvSeeCourse = null;
  }
}
