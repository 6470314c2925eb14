/*
 * Attaches TimeTableActivity's thirteen view fields and its click handling to the views found in
 * `source` through ButterKnife's Finder. `bind` looks up each required id, casts it to the field's
 * declared type and stores it on the target. The login, register, prevPage and nextPage views also
 * get a debouncing listener, and each of these forwards to `target.onClick`, which switches on the
 * view id. `unbind` later sets every stored field back to null, so `bind` must run before the
 * activity touches any of them.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.widget.CalendarContainer;
import com.renteto.parents.x.ui.timetable.widget.ScrollableLayout;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarRowView;

public class TimeTableActivity$$ViewBinder<T extends TimeTableActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws when the id is absent from `source`; the string only describes the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.calendarContainer, "field 'calendarContainer'");
    target.calendarContainer = finder.castView(view, R.id.calendarContainer, "field 'calendarContainer'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on login starts
    // LoginActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All four clickable views share this one handler, so adding a button means adding a case
        // to `onClick` by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginPanel, "field 'loginPanel'");
    target.loginPanel = finder.castView(view, R.id.loginPanel, "field 'loginPanel'");
    view = finder.findRequiredView(source, R.id.timeTablesContainer, "field 'timeTablesContainer'");
    target.timeTablesContainer = finder.castView(view, R.id.timeTablesContainer, "field 'timeTablesContainer'");
    view = finder.findRequiredView(source, R.id.currentDate, "field 'currentDate'");
    target.currentDate = finder.castView(view, R.id.currentDate, "field 'currentDate'");
    view = finder.findRequiredView(source, R.id.weeks, "field 'weeks'");
    target.weeks = finder.castView(view, R.id.weeks, "field 'weeks'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // The field is declared as a plain View, so the found view is stored directly without a
    // `castView` call.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.childTimeTable, "field 'childTimeTable'");
    target.childTimeTable = finder.castView(view, R.id.childTimeTable, "field 'childTimeTable'");
    view = finder.findRequiredView(source, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    target.noTimeTableTip = finder.castView(view, R.id.noTimeTableTip, "field 'noTimeTableTip'");
    view = finder.findRequiredView(source, R.id.currentChild, "field 'currentChild'");
    target.currentChild = finder.castView(view, R.id.currentChild, "field 'currentChild'");
    view = finder.findRequiredView(source, R.id.childSelector, "field 'childSelector'");
    target.childSelector = view;
    // prevPage and nextPage have no field on the activity; only their click listener is attached.
    view = finder.findRequiredView(source, R.id.prevPage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nextPage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in `bind` stay on their views.
   */
  @Override public void unbind(T target) {
    target.calendarContainer = null;
    target.login = null;
    target.register = null;
    target.loginPanel = null;
    target.timeTablesContainer = null;
    target.currentDate = null;
    target.weeks = null;
    target.scroller = null;
    target.statusBarPlaceHolder = null;
    target.childTimeTable = null;
    target.noTimeTableTip = null;
    target.currentChild = null;
    target.childSelector = null;
  }
}
