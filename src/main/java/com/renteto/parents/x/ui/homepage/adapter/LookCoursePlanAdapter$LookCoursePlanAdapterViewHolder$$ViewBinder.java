/*
 * Binds a LookCoursePlanAdapterViewHolder's four views. bind finds each view in source by id with
 * findRequiredView, casts it with castView and stores it in the matching holder field, and unbind
 * sets all four fields back to null. The description string passed with each id names the target
 * field and appears in the error when the view is absent or of the wrong type.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.TipView;

public class LookCoursePlanAdapter$LookCoursePlanAdapterViewHolder$$ViewBinder<T extends LookCoursePlanAdapter.LookCoursePlanAdapterViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_lookcourse_count, "field 'tipLookcourseCount'");
    target.tipLookcourseCount = (TipView) finder.castView(view, R.id.tip_lookcourse_count, "field 'tipLookcourseCount'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = (TextView) finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName'");
    target.tvUnitName = (TextView) finder.castView(view, R.id.tv_unit_name, "field 'tvUnitName'");
    view = finder.findRequiredView(source, R.id.tv_course_playback, "field 'tvCoursePlayback'");
    target.tvCoursePlayback = (TextView) finder.castView(view, R.id.tv_course_playback, "field 'tvCoursePlayback'");
  }

  /**
   * After unbind the holder's view fields are null, so the holder must not show data again until
   * bind runs.
   */
  @Override public void unbind(T target) {
    target.tipLookcourseCount = null;
    target.tvCourseName = null;
    target.tvUnitName = null;
    target.tvCoursePlayback = null;
  }
}
