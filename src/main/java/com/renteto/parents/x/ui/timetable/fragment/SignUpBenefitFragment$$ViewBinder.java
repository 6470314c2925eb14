/*
 * Binds four TextViews of a SignUpBenefitFragment by resource id and sends clicks on two of them,
 * the rule button and the course query, to the same viewsOnClick handler, which tells them apart
 * by id.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class SignUpBenefitFragment$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.fragment.SignUpBenefitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each clickable view, so each can be both cast into its field
    // and given a listener.
    view = finder.findRequiredView(source, R.id.cbtn_watch_rule, "field 'cbtn_watch_rule' and method 'viewsOnClick'");
    target.cbtn_watch_rule = finder.castView(view, R.id.cbtn_watch_rule, "field 'cbtn_watch_rule'");
    // Each clickable view gets its own DebouncingOnClickListener instance, and both pass the
    // clicked view on so viewsOnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.viewsOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_query_course_benefit, "field 'tv_query_course_benefit' and method 'viewsOnClick'");
    target.tv_query_course_benefit = finder.castView(view, R.id.tv_query_course_benefit, "field 'tv_query_course_benefit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.viewsOnClick(clicked);
      }
    });
    // The title and description views have no click handler; they are only looked up, type-checked
    // and stored.
    target.tv_course_benefit_title = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_course_benefit_title, "field 'tv_course_benefit_title'"), R.id.tv_course_benefit_title, "field 'tv_course_benefit_title'");
    target.tv_course_benefit_describe = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_course_benefit_describe, "field 'tv_course_benefit_describe'"), R.id.tv_course_benefit_describe, "field 'tv_course_benefit_describe'");
  }

  @Override
  public void unbind(T target) {
    // All four fields are cleared, while the click listeners stay attached to the views
    // themselves.
    target.cbtn_watch_rule = null;
    target.tv_query_course_benefit = null;
    target.tv_course_benefit_title = null;
    target.tv_course_benefit_describe = null;
  }
}
