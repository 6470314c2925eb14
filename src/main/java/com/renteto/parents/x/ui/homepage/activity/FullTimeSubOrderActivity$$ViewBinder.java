/*
 * Binds twenty-one fields of the order activity to views found by id, and nulls the same
 * twenty-one in unbind. Every view passes through castView, so each layout view must match its
 * field's declared type. A mismatch or a missing id ends binding at that line with an error
 * quoting the field, and the fields after it stay unset.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class FullTimeSubOrderActivity$$ViewBinder<T extends FullTimeSubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The pattern repeats for each field: a required lookup into the shared local view, then a cast
   * into the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    target.ll_sub_order_bottom = finder.castView(view, R.id.ll_sub_order_bottom, "field 'll_sub_order_bottom'");
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
    target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tvSubOrder, "field 'tvSubOrder'");
    target.tvSubOrder = finder.castView(view, R.id.tvSubOrder, "field 'tvSubOrder'");
    view = finder.findRequiredView(source, R.id.llSingature, "field 'llSingature'");
    target.llSingature = finder.castView(view, R.id.llSingature, "field 'llSingature'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
    target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'");
    target.iv_default = finder.castView(view, R.id.iv_default, "field 'iv_default'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tv_relation'");
    target.tv_relation = finder.castView(view, R.id.tv_relation, "field 'tv_relation'");
    view = finder.findRequiredView(source, R.id.iv_student_status, "field 'iv_student_status'");
    target.iv_student_status = finder.castView(view, R.id.iv_student_status, "field 'iv_student_status'");
    view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.courseName, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.courseHour, "field 'courseHour'");
    target.courseHour = finder.castView(view, R.id.courseHour, "field 'courseHour'");
    view = finder.findRequiredView(source, R.id.coursePrice, "field 'coursePrice'");
    target.coursePrice = finder.castView(view, R.id.coursePrice, "field 'coursePrice'");
    // Three ids with an rl_ prefix are bound to camel-case fields, so the id name and the field
    // name differ here. The error text quotes the field name, rlTuitionAmount.
    view = finder.findRequiredView(source, R.id.rl_tuition_amount, "field 'rlTuitionAmount'");
    target.rlTuitionAmount = finder.castView(view, R.id.rl_tuition_amount, "field 'rlTuitionAmount'");
    view = finder.findRequiredView(source, R.id.rl_lodge_amount, "field 'rlLodgeAmount'");
    target.rlLodgeAmount = finder.castView(view, R.id.rl_lodge_amount, "field 'rlLodgeAmount'");
    view = finder.findRequiredView(source, R.id.rl_extra_amount, "field 'rlExtraAmount'");
    target.rlExtraAmount = finder.castView(view, R.id.rl_extra_amount, "field 'rlExtraAmount'");
    // tuition_amount, lodge_amount and extra_amount are separate ids from the three rl_ ones
    // above, each bound to its own same-named field. Both sets must be present in the layout.
    view = finder.findRequiredView(source, R.id.tuition_amount, "field 'tuition_amount'");
    target.tuition_amount = finder.castView(view, R.id.tuition_amount, "field 'tuition_amount'");
    view = finder.findRequiredView(source, R.id.lodge_amount, "field 'lodge_amount'");
    target.lodge_amount = finder.castView(view, R.id.lodge_amount, "field 'lodge_amount'");
    view = finder.findRequiredView(source, R.id.extra_amount, "field 'extra_amount'");
    target.extra_amount = finder.castView(view, R.id.extra_amount, "field 'extra_amount'");
    // This is the last lookup, so a failure here leaves every other field already set.
    view = finder.findRequiredView(source, R.id.realCost, "field 'realCost'");
    target.realCost = finder.castView(view, R.id.realCost, "field 'realCost'");
  }

  /**
   * Clears all twenty-one fields in the order bind set them. A field added to bind needs its line
   * here too.
   */
  @Override public void unbind(T target) {
    target.ll_sub_order_bottom = null;
    target.agreement = null;
    target.checkbox = null;
    target.tvSubOrder = null;
    target.llSingature = null;
    target.civ_head = null;
    target.tv_nick_name = null;
    target.rl_head = null;
    target.iv_default = null;
    target.tv_relation = null;
    target.iv_student_status = null;
    target.courseName = null;
    target.courseHour = null;
    target.coursePrice = null;
    target.rlTuitionAmount = null;
    target.rlLodgeAmount = null;
    target.rlExtraAmount = null;
    target.tuition_amount = null;
    target.lodge_amount = null;
    target.extra_amount = null;
    target.realCost = null;
  }
}
