/*
 * Fills CoursePlanViewHolder's two TextViews by id when ButterKnife.bind runs and sets them back
 * to null on unbind. findRequiredView fails and reports the quoted field name if either id is
 * missing from the inflated layout.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CoursePlanViewHolder$$ViewBinder<T extends CoursePlanViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonTimePlan, "field 'lessonTimePlan'");
    target.lessonTimePlan = finder.castView(view, R.id.lessonTimePlan, "field 'lessonTimePlan'");
    view = finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tvOrder, "field 'tvOrder'");
  }

  @Override
  public void unbind(T target) {
    target.lessonTimePlan = null;
    target.tvOrder = null;
  }
}
