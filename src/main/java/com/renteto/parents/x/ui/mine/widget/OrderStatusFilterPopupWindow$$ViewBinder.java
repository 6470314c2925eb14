/*
 * Connects the views in the order-filter popup's layout to its fields and sends their clicks to
 * it, in the ButterKnife binder form. bind finds each required view by id in the source and casts
 * it into the target's field. The status tags, lesson-type tags, reset and OK each get a
 * DebouncingOnClickListener that calls the target's one onClick method. unbind nulls the same
 * thirteen fields so the target stops holding the views. Reset and OK have no fields, so unbind
 * leaves them alone. bind must run before any target method reads these fields.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * Typed on T, so a subclass of the popup can use the same binder and keep its field access.
 */
public class OrderStatusFilterPopupWindow$$ViewBinder<T extends OrderStatusFilterPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that failure. castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.childrenGrid, "field 'childrenGrid'");
    target.childrenGrid = finder.castView(view, R.id.childrenGrid, "field 'childrenGrid'");
    view = finder.findRequiredView(source, R.id.childrenTag, "field 'childrenTag'");
    target.childrenTag = finder.castView(view, R.id.childrenTag, "field 'childrenTag'");
    // Each tap target from here on gets both a field and a click listener. Its description names
    // both uses, so a missing view is reported for either.
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    // The debouncing listener drops a click that follows the previous one too closely, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All tags share one handler, and onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paying, "field 'paying' and method 'onClick'");
    target.paying = finder.castView(view, R.id.paying, "field 'paying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paid, "field 'paid' and method 'onClick'");
    target.paid = finder.castView(view, R.id.paid, "field 'paid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation' and method 'onClick'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.turned, "field 'turned' and method 'onClick'");
    target.turned = finder.castView(view, R.id.turned, "field 'turned'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exited, "field 'exited' and method 'onClick'");
    target.exited = finder.castView(view, R.id.exited, "field 'exited'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.canceled, "field 'canceled' and method 'onClick'");
    target.canceled = finder.castView(view, R.id.canceled, "field 'canceled'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exiting, "field 'exiting' and method 'onClick'");
    target.exiting = finder.castView(view, R.id.exiting, "field 'exiting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lesson, "field 'lesson' and method 'onClick'");
    target.lesson = finder.castView(view, R.id.lesson, "field 'lesson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oto, "field 'oto' and method 'onClick'");
    target.oto = finder.castView(view, R.id.oto, "field 'oto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.allLesson, "field 'allLesson' and method 'onClick'");
    target.allLesson = finder.castView(view, R.id.allLesson, "field 'allLesson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reset and OK are looked up only to attach listeners and are never stored in fields.
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind set. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.childrenGrid = null;
    target.childrenTag = null;
    target.all = null;
    target.paying = null;
    target.paid = null;
    target.evaluation = null;
    target.turned = null;
    target.exited = null;
    target.canceled = null;
    target.exiting = null;
    target.lesson = null;
    target.oto = null;
    target.allLesson = null;
  }
}
