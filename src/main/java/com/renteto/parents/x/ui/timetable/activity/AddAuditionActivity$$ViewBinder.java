/*
 * Butter Knife binder for AddAuditionActivity's form: the lesson name and its indicator, the week
 * date, the date with its indicator and area, the clock time with its area, the audition view and
 * a divider. Nine fields go through castView to their declared types. The divider receives the
 * found View as it is, so its field is a plain View; unbind nulls all ten.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class AddAuditionActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auditionLessonName, "field 'auditionLessonName'");
    target.auditionLessonName = finder.castView(view, R.id.auditionLessonName, "field 'auditionLessonName'");
    view = finder.findRequiredView(source, R.id.auditionLessonNameIndicator, "field 'auditionLessonNameIndicator'");
    target.auditionLessonNameIndicator = finder.castView(view, R.id.auditionLessonNameIndicator, "field 'auditionLessonNameIndicator'");
    view = finder.findRequiredView(source, R.id.auditionWeekDate, "field 'auditionWeekDate'");
    target.auditionWeekDate = finder.castView(view, R.id.auditionWeekDate, "field 'auditionWeekDate'");
    view = finder.findRequiredView(source, R.id.auditionDate, "field 'auditionDate'");
    target.auditionDate = finder.castView(view, R.id.auditionDate, "field 'auditionDate'");
    view = finder.findRequiredView(source, R.id.auditionDateIndicator, "field 'auditionDateIndicator'");
    target.auditionDateIndicator = finder.castView(view, R.id.auditionDateIndicator, "field 'auditionDateIndicator'");
    view = finder.findRequiredView(source, R.id.auditionDateArea, "field 'auditionDateArea'");
    target.auditionDateArea = finder.castView(view, R.id.auditionDateArea, "field 'auditionDateArea'");
    view = finder.findRequiredView(source, R.id.auditionClockTime, "field 'auditionClockTime'");
    target.auditionClockTime = finder.castView(view, R.id.auditionClockTime, "field 'auditionClockTime'");
    view = finder.findRequiredView(source, R.id.auditionClockTimeArea, "field 'auditionClockTimeArea'");
    target.auditionClockTimeArea = finder.castView(view, R.id.auditionClockTimeArea, "field 'auditionClockTimeArea'");
    view = finder.findRequiredView(source, R.id.audition, "field 'audition'");
    target.audition = finder.castView(view, R.id.audition, "field 'audition'");
    // The divider is still looked up with findRequiredView, so it is as mandatory as the other
    // views even though it skips the cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  /**
   * Fields are cleared in the order bind set them. From here until the next bind, all of the
   * activity's bound view fields are null.
   */
  @Override public void unbind(T target) {
    target.auditionLessonName = null;
    target.auditionLessonNameIndicator = null;
    target.auditionWeekDate = null;
    target.auditionDate = null;
    target.auditionDateIndicator = null;
    target.auditionDateArea = null;
    target.auditionClockTime = null;
    target.auditionClockTimeArea = null;
    target.audition = null;
    target.divider = null;
  }
}
