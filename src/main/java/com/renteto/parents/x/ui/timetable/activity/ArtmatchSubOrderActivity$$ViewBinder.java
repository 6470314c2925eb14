/*
 * Wires the view fields of ArtmatchSubOrderActivity to views in a layout and later releases them.
 * The bind method looks up each required id in the source through ButterKnife's Finder, casts the
 * view to the field's declared type and assigns it to the target. The unbind method nulls the same
 * fourteen fields. bind must run before the activity reads any of these fields, and after unbind
 * they are null again.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ArtmatchSubOrderActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.ArtmatchSubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each field as a pair of calls: findRequiredView resolves the id against the source, and
   * castView converts the result to the field's type. The quoted text names the field in the error
   * that is raised if the id is absent or of the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup because each view is assigned to its field
    // before the next lookup overwrites it.
    View view;
    // Because the lookup is required, a layout without this id stops the binding here instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.realCostText, "field 'realCostText'");
    target.realCostText = finder.castView(view, R.id.realCostText, "field 'realCostText'");
    view = finder.findRequiredView(source, R.id.realCost, "field 'realCost'");
    target.realCost = finder.castView(view, R.id.realCost, "field 'realCost'");
    view = finder.findRequiredView(source, R.id.tvSubOrder, "field 'tvSubOrder'");
    target.tvSubOrder = finder.castView(view, R.id.tvSubOrder, "field 'tvSubOrder'");
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'llSubOrderBottom'");
    target.llSubOrderBottom = finder.castView(view, R.id.ll_sub_order_bottom, "field 'llSubOrderBottom'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvLessonSubject, "field 'tvLessonSubject'");
    target.tvLessonSubject = finder.castView(view, R.id.tvLessonSubject, "field 'tvLessonSubject'");
    view = finder.findRequiredView(source, R.id.tvCourseLevel, "field 'tvCourseLevel'");
    target.tvCourseLevel = finder.castView(view, R.id.tvCourseLevel, "field 'tvCourseLevel'");
    view = finder.findRequiredView(source, R.id.tvCourseTime, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tvCourseTime, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.order_actual_price, "field 'orderActualPrice'");
    target.orderActualPrice = finder.castView(view, R.id.order_actual_price, "field 'orderActualPrice'");
    view = finder.findRequiredView(source, R.id.cb_sign, "field 'cbSign'");
    target.cbSign = finder.castView(view, R.id.cb_sign, "field 'cbSign'");
    view = finder.findRequiredView(source, R.id.tvSignatrue, "field 'tvSignatrue'");
    target.tvSignatrue = finder.castView(view, R.id.tvSignatrue, "field 'tvSignatrue'");
    view = finder.findRequiredView(source, R.id.llSingature, "field 'llSingature'");
    target.llSingature = finder.castView(view, R.id.llSingature, "field 'llSingature'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views once it is
   * unbound. A later call to bind would then find the views again.
   */
  @Override
  public void unbind(T target) {
    target.realCostText = null;
    target.realCost = null;
    target.tvSubOrder = null;
    target.llSubOrderBottom = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvLessonSubject = null;
    target.tvCourseLevel = null;
    target.tvCourseTime = null;
    target.orderActualPrice = null;
    target.cbSign = null;
    target.tvSignatrue = null;
    target.llSingature = null;
    target.emptyPage = null;
  }
}
