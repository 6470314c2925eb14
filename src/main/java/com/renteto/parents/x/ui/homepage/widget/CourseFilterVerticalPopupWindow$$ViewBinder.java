/*
 * Connects CourseFilterVerticalPopupWindow to its inflated layout. bind looks up each view by id
 * in the source, casts it and stores it on the target. Clicks on the date text, reset and confirm
 * views all go to the target's single onClick. The four checkbox lists are built in a fixed order
 * that the target's confirm handler relies on when it reads entries by index. unbind clears the
 * stored references.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedGridView;

public class CourseFilterVerticalPopupWindow$$ViewBinder<T extends CourseFilterVerticalPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // absent, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.courseCoins, "field 'courseCoins'");
    target.courseCoins = finder.castView(view, R.id.courseCoins, "field 'courseCoins'");
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    // tvTimeSelect is both a field and a click source, so this one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.tvTimeSelect, "field 'tvTimeSelect' and method 'onClick'");
    target.tvTimeSelect = finder.castView(view, R.id.tvTimeSelect, "field 'tvTimeSelect'");
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.classFull, "field 'classFull'");
    target.classFull = finder.castView(view, R.id.classFull, "field 'classFull'");
    // reset has no field; it is looked up only to attach the click listener, and the same holds
    // for sure below.
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Order matters: sureImpl reads attrs 0 to 3 as free trial, join any time, exit any time and
    // preparing, and privileges 0 and 1 as multiple and combo.
    target.attrs = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.freeTrail, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.joinAnyTime, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.exitAnyTime, "field 'attrs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.preparing, "field 'attrs'"));
    target.privileges = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.multiple, "field 'privileges'"), 
        finder.<CheckBox>findRequiredView(source, R.id.combo, "field 'privileges'"), 
        finder.<CheckBox>findRequiredView(source, R.id.panicBuy, "field 'privileges'"), 
        finder.<CheckBox>findRequiredView(source, R.id.reducePrice, "field 'privileges'"), 
        finder.<CheckBox>findRequiredView(source, R.id.discount, "field 'privileges'"));
    target.days = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.monday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.tuesday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.wednesday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.thursday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.friday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.saturday, "field 'days'"), 
        finder.<CheckBox>findRequiredView(source, R.id.sunday, "field 'days'"));
    target.times = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.morning, "field 'times'"), 
        finder.<CheckBox>findRequiredView(source, R.id.afternoon, "field 'times'"), 
        finder.<CheckBox>findRequiredView(source, R.id.night, "field 'times'"));
  }

  /**
   * Only field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.courseCoins = null;
    target.courseCounter = null;
    target.tvTimeSelect = null;
    target.classFull = null;
    target.attrs = null;
    target.privileges = null;
    target.days = null;
    target.times = null;
  }
}
