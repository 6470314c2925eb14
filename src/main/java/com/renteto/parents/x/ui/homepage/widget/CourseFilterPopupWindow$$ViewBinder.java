/*
 * Connects the popup's fields and click handling to views in a layout. bind looks up each required
 * view by id in source, casts single views into courseCoins and courseCounter, and groups
 * checkboxes into four ordered lists. Clicks on reset and sure go through a debouncing listener to
 * target.onClick. unbind only nulls the fields; the click listeners stay on the views.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class CourseFilterPopupWindow$$ViewBinder<T extends CourseFilterPopupWindow> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is
    // missing, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.courseCoins, "field 'courseCoins'");
    target.courseCoins = finder.castView(view, R.id.courseCoins, "field 'courseCoins'");
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    // The debouncing wrapper ignores rapid repeat taps, so one tap on reset or sure reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order matters: sureImpl reads attrs by index, from 0 for freeTrail to 3 for preparing.
    target.attrs = Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.freeTrail, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.joinAnyTime, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.exitAnyTime, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.preparing, "field 'attrs'"));
    // Index 0 (multiple) and index 1 (combo) are read by position in sureImpl, so reordering these
    // ids changes which flags are set.
    target.privileges = Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.multiple, "field 'privileges'"), 
        finder.<CheckBox>findRequiredView(source, R.id.combo, "field 'privileges'"), 
        finder.<CheckBox>findRequiredView(source, R.id.panicBuy, "field 'privileges'"), 
        finder.<CheckBox>findRequiredView(source, R.id.reducePrice, "field 'privileges'"), 
        finder.<CheckBox>findRequiredView(source, R.id.discount, "field 'privileges'"));
    // The order here fixes the order of tags in the comma-joined mDayOfWeek string.
    target.days = Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.monday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.tuesday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.wednesday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.thursday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.friday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.saturday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.sunday, "field 'days'"));
    target.times = Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.morning, "field 'times'"), 
        finder.<CheckBox>findRequiredView(source, R.id.afternoon, "field 'times'"), 
        finder.<CheckBox>findRequiredView(source, R.id.night, "field 'times'"));
  }

  /**
   * Called with the same target that bind filled; after this, any use of the lists throws a
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.courseCoins = null;
    target.courseCounter = null;
    target.attrs = null;
    target.privileges = null;
    target.days = null;
    target.times = null;
  }
}
