/*
 * Butter Knife binder for OtoSubOrderActivity's order form. It covers the child header views
 * (rl_head, iv_student_status, tv_relation, tv_nick_name, iv_default, civ_head) and the campus
 * views (chooseCampus, textCampus, textCampusDetails). It also covers the course views
 * (courseOtoImg, courseName, courseModel, courseHour, coursePrice, realCost), then llSingature,
 * checkbox, agreement, tvSubOrder and ll_sub_order_bottom. Every one of the twenty fields is
 * required and cast to its declared type, and unbind nulls all twenty.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OtoSubOrderActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.OtoSubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Bind stops at the first missing id. For example, if the layout lacks courseHour, the fields
   * from coursePrice through ll_sub_order_bottom stay null while everything before it is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.iv_student_status, "field 'iv_student_status'");
    target.iv_student_status = finder.castView(view, R.id.iv_student_status, "field 'iv_student_status'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tv_relation'");
    target.tv_relation = finder.castView(view, R.id.tv_relation, "field 'tv_relation'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'");
    target.iv_default = finder.castView(view, R.id.iv_default, "field 'iv_default'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
    target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.chooseCampus, "field 'chooseCampus'");
    target.chooseCampus = finder.castView(view, R.id.chooseCampus, "field 'chooseCampus'");
    view = finder.findRequiredView(source, R.id.textCampus, "field 'textCampus'");
    target.textCampus = finder.castView(view, R.id.textCampus, "field 'textCampus'");
    view = finder.findRequiredView(source, R.id.textCampusDetails, "field 'textCampusDetails'");
    target.textCampusDetails = finder.castView(view, R.id.textCampusDetails, "field 'textCampusDetails'");
    view = finder.findRequiredView(source, R.id.courseOtoImg, "field 'courseOtoImg'");
    target.courseOtoImg = finder.castView(view, R.id.courseOtoImg, "field 'courseOtoImg'");
    view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.courseName, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.courseModel, "field 'courseModel'");
    target.courseModel = finder.castView(view, R.id.courseModel, "field 'courseModel'");
    view = finder.findRequiredView(source, R.id.courseHour, "field 'courseHour'");
    target.courseHour = finder.castView(view, R.id.courseHour, "field 'courseHour'");
    view = finder.findRequiredView(source, R.id.coursePrice, "field 'coursePrice'");
    target.coursePrice = finder.castView(view, R.id.coursePrice, "field 'coursePrice'");
    view = finder.findRequiredView(source, R.id.realCost, "field 'realCost'");
    target.realCost = finder.castView(view, R.id.realCost, "field 'realCost'");
    // The field and id share the spelling llSingature. Both the lookup and the description string
    // use that exact name, so an error message quotes field 'llSingature'.
    view = finder.findRequiredView(source, R.id.llSingature, "field 'llSingature'");
    target.llSingature = finder.castView(view, R.id.llSingature, "field 'llSingature'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
    target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'");
    view = finder.findRequiredView(source, R.id.tvSubOrder, "field 'tvSubOrder'");
    target.tvSubOrder = finder.castView(view, R.id.tvSubOrder, "field 'tvSubOrder'");
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    target.ll_sub_order_bottom = finder.castView(view, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
  }

  /**
   * unbind releases all twenty views; any code that reads these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.rl_head = null;
    target.iv_student_status = null;
    target.tv_relation = null;
    target.tv_nick_name = null;
    target.iv_default = null;
    target.civ_head = null;
    target.chooseCampus = null;
    target.textCampus = null;
    target.textCampusDetails = null;
    target.courseOtoImg = null;
    target.courseName = null;
    target.courseModel = null;
    target.courseHour = null;
    target.coursePrice = null;
    target.realCost = null;
    target.llSingature = null;
    target.checkbox = null;
    target.agreement = null;
    target.tvSubOrder = null;
    target.ll_sub_order_bottom = null;
  }
}
