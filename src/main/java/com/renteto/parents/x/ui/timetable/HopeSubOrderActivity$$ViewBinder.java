/*
 * Wires the views of HopeSubOrderActivity's layout into the activity's fields and releases them
 * again. bind looks up each of the twenty-one views by resource id in the given source, checks its
 * type and assigns it to the matching field of the target; unbind sets the same fields back to
 * null. bind can only succeed once the layout holding these ids exists. The list of fields here
 * must stay in step with the @Bind fields of the activity.
 */
package com.renteto.parents.x.ui.timetable;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * T is bounded by HopeSubOrderActivity so bind and unbind can write its fields directly, which is
 * why those fields must not be private.
 */
public class HopeSubOrderActivity$$ViewBinder<T extends HopeSubOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id makes bind fail instead of leaving a null
   * field, and the quoted string names the field in that failure. castView then checks the found
   * view against the field's declared type; for example, cb_sign must be a CheckBox.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view and then casts
    // and stores it.
    View view;
    view = finder.findRequiredView(source, R.id.realCostText, "field 'realCostText'");
    target.realCostText = finder.<TextView>castView(view, R.id.realCostText, "field 'realCostText'");
    view = finder.findRequiredView(source, R.id.realCost, "field 'realCost'");
    target.realCost = finder.<TextView>castView(view, R.id.realCost, "field 'realCost'");
    view = finder.findRequiredView(source, R.id.tvSubOrder, "field 'tvSubOrder'");
    target.tvSubOrder = finder.<TextView>castView(view, R.id.tvSubOrder, "field 'tvSubOrder'");
    // Ids written with underscores feed camel-case fields, so ll_sub_order_bottom fills
    // llSubOrderBottom. The description quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.ll_sub_order_bottom, "field 'llSubOrderBottom'");
    target.llSubOrderBottom = finder.<RelativeLayout>castView(view, R.id.ll_sub_order_bottom, "field 'llSubOrderBottom'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.<TextView>castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.<TextView>castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'");
    target.tvCourseCount = finder.<TextView>castView(view, R.id.tvCourseCount, "field 'tvCourseCount'");
    view = finder.findRequiredView(source, R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
    target.tvCourseOverplus = finder.<TextView>castView(view, R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
    view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.tvLessonTeacher = finder.<TextView>castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.<TextView>castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.tvCouponValue, "field 'tvCouponValue'");
    target.tvCouponValue = finder.<TextView>castView(view, R.id.tvCouponValue, "field 'tvCouponValue'");
    view = finder.findRequiredView(source, R.id.tv_order_books_price, "field 'tvOrderBooksPrice'");
    target.tvOrderBooksPrice = finder.<TextView>castView(view, R.id.tv_order_books_price, "field 'tvOrderBooksPrice'");
    view = finder.findRequiredView(source, R.id.tvDescInfo, "field 'tvDescInfo'");
    target.tvDescInfo = finder.<TextView>castView(view, R.id.tvDescInfo, "field 'tvDescInfo'");
    view = finder.findRequiredView(source, R.id.order_discount_price, "field 'orderDiscountPrice'");
    target.orderDiscountPrice = finder.<TextView>castView(view, R.id.order_discount_price, "field 'orderDiscountPrice'");
    view = finder.findRequiredView(source, R.id.order_actual_price, "field 'orderActualPrice'");
    target.orderActualPrice = finder.<TextView>castView(view, R.id.order_actual_price, "field 'orderActualPrice'");
    view = finder.findRequiredView(source, R.id.cb_sign, "field 'cbSign'");
    target.cbSign = finder.<CheckBox>castView(view, R.id.cb_sign, "field 'cbSign'");
    view = finder.findRequiredView(source, R.id.tvSignatrue, "field 'tvSignatrue'");
    target.tvSignatrue = finder.<TextView>castView(view, R.id.tvSignatrue, "field 'tvSignatrue'");
    view = finder.findRequiredView(source, R.id.llSingature, "field 'llSingature'");
    target.llSingature = finder.<LinearLayout>castView(view, R.id.llSingature, "field 'llSingature'");
    // The view with this id must be the app's own EmptyPageLayout or a subclass of it, or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.<EmptyPageLayout>castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.rlCoupon, "field 'rlCoupon'");
    target.rlCoupon = finder.<RelativeLayout>castView(view, R.id.rlCoupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.highView, "field 'highView'");
    target.highView = finder.<LinearLayout>castView(view, R.id.highView, "field 'highView'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity keeps no view references
   * after unbinding. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.realCostText = null;
    target.realCost = null;
    target.tvSubOrder = null;
    target.llSubOrderBottom = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCourseCount = null;
    target.tvCourseOverplus = null;
    target.tvLessonTeacher = null;
    target.tvCourseLocation = null;
    target.tvCouponValue = null;
    target.tvOrderBooksPrice = null;
    target.tvDescInfo = null;
    target.orderDiscountPrice = null;
    target.orderActualPrice = null;
    target.cbSign = null;
    target.tvSignatrue = null;
    target.llSingature = null;
    target.emptyPage = null;
    target.rlCoupon = null;
    target.highView = null;
  }
}
