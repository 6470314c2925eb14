/*
 * Butter Knife binder that attaches LessonPlansLayout's lesson list and its summary views (total
 * lessons, total lesson times, open and end dates) to the layout's fields, and detaches them
 * again. bind looks up each id with findRequiredView, which throws an error quoting the field
 * description if the id is absent. castView then casts the found view to the field's declared
 * type.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class LessonPlansLayout$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.LessonPlansLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonPlansList, "field 'lessonPlansList'");
    target.lessonPlansList = finder.castView(view, R.id.lessonPlansList, "field 'lessonPlansList'");
    view = finder.findRequiredView(source, R.id.totalLessons, "field 'totalLessons'");
    target.totalLessons = finder.castView(view, R.id.totalLessons, "field 'totalLessons'");
    view = finder.findRequiredView(source, R.id.totalLessonTimes, "field 'totalLessonTimes'");
    target.totalLessonTimes = finder.castView(view, R.id.totalLessonTimes, "field 'totalLessonTimes'");
    view = finder.findRequiredView(source, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    target.lessonOpenDate = finder.castView(view, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    view = finder.findRequiredView(source, R.id.lessonEndDate, "field 'lessonEndDate'");
    target.lessonEndDate = finder.castView(view, R.id.lessonEndDate, "field 'lessonEndDate'");
  }

  /**
   * Nulling every bound field means the target no longer holds the views once it is unbound. Any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.lessonPlansList = null;
    target.totalLessons = null;
    target.totalLessonTimes = null;
    target.lessonOpenDate = null;
    target.lessonEndDate = null;
  }
}
