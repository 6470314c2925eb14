/*
 * Wires the course fragment's views to its field and click handler. bind looks up the required
 * courses list and stores it in the target. It then attaches a debouncing click listener to both
 * the category entry and the one-to-one entry, each forwarding to onViewClick. unbind clears the
 * courses reference and leaves the listeners on the views.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class SelectCourseTempleteThirdFragment$$ViewBinder<T extends SelectCourseTempleteThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing courses view or a view of the wrong type fails here, before any fragment code
    // touches the field.
    target.courses = finder.castView((View) finder.findRequiredView(source, R.id.courses, "field 'courses'"), R.id.courses, "field 'courses'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.courseClassify, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.otoCourse, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.courses = null;
  }
}
