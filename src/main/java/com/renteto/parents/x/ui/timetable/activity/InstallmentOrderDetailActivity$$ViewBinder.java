/*
 * Binds six fields of the installment order screen to their views by id when `bind` runs, then
 * sets all six fields back to null in `unbind`. These fields are the order number, course name,
 * money, order type and order id texts, plus the `rcyCourseView` list. Each lookup goes through
 * `findRequiredView`, so binding stops with an exception as soon as any of these ids is missing
 * from the layout. `castView` then converts the found view to the field's declared type, a
 * `TextView` or a `RecyclerView`.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class InstallmentOrderDetailActivity$$ViewBinder<T extends InstallmentOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id and casts it to the field's type. The field name in the
    // string is used in the error message if the lookup fails.
    view = finder.findRequiredView(source, R.id.order_number_txt, "field 'order_number_txt'");
    target.order_number_txt = finder.castView(view, R.id.order_number_txt, "field 'order_number_txt'");
    view = finder.findRequiredView(source, R.id.order_course_name_txt, "field 'order_course_name_txt'");
    target.order_course_name_txt = finder.castView(view, R.id.order_course_name_txt, "field 'order_course_name_txt'");
    view = finder.findRequiredView(source, R.id.order_money_txt, "field 'order_money_txt'");
    target.order_money_txt = finder.castView(view, R.id.order_money_txt, "field 'order_money_txt'");
    view = finder.findRequiredView(source, R.id.rcyCourseView, "field 'rcyCourseView'");
    target.rcyCourseView = finder.castView(view, R.id.rcyCourseView, "field 'rcyCourseView'");
    view = finder.findRequiredView(source, R.id.order_type_txt, "field 'order_type_txt'");
    target.order_type_txt = finder.castView(view, R.id.order_type_txt, "field 'order_type_txt'");
    view = finder.findRequiredView(source, R.id.order_id_txt, "field 'order_id_txt'");
    target.order_id_txt = finder.castView(view, R.id.order_id_txt, "field 'order_id_txt'");
  }

  /**
   * `unbind` clears all six references so the activity keeps no views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.order_number_txt = null;
    target.order_course_name_txt = null;
    target.order_money_txt = null;
    target.rcyCourseView = null;
    target.order_type_txt = null;
    target.order_id_txt = null;
  }
}
