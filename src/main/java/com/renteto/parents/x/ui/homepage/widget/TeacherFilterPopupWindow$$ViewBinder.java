/*
 * Wires the teacher filter popup's views into its fields and click handler. It resolves the
 * counter text view, attaches one debounced listener per clickable id that forwards to the popup's
 * onClick, and gathers the sex and teaching-year check boxes into ordered lists. ButterKnife.bind
 * on the popup runs bind against the popup's content view, and unbind only nulls the three fields.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class TeacherFilterPopupWindow$$ViewBinder<T extends TeacherFilterPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the layout lacks
    // the id, so every id used here must exist in the popup layout.
    view = finder.findRequiredView(source, R.id.teacherCounter, "field 'teacherCounter'");
    target.teacherCounter = finder.castView(view, R.id.teacherCounter, "field 'teacherCounter'");
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    // All ten listeners call the same onClick, which tells the views apart by id; the debounced
    // base drops taps that arrive in quick succession.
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
    view = finder.findRequiredView(source, R.id.ignore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.male, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.female, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ignoreTeachingYear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year1To5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year5To10, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year10To15, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yearOver15, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three sex boxes are the same views that got click listeners above. The list order
    // (ignore, male, female) matches the field's annotation and is the order sureImpl scans.
    target.sex = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.ignore, "field 'sex'"), 
        finder.<CheckBox>findRequiredView(source, R.id.male, "field 'sex'"), 
        finder.<CheckBox>findRequiredView(source, R.id.female, "field 'sex'")
    );
    // The five teaching-year boxes come in the order listed, with the ignore option first;
    // sureImpl takes the first checked one in this order.
    target.years = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.ignoreTeachingYear, "field 'years'"), 
        finder.<CheckBox>findRequiredView(source, R.id.year1To5, "field 'years'"), 
        finder.<CheckBox>findRequiredView(source, R.id.year5To10, "field 'years'"), 
        finder.<CheckBox>findRequiredView(source, R.id.year10To15, "field 'years'"), 
        finder.<CheckBox>findRequiredView(source, R.id.yearOver15, "field 'years'")
    );
  }

  /**
   * Click listeners set in bind stay attached to the views; only the field references are
   * released.
   */
  @Override public void unbind(T target) {
    target.teacherCounter = null;
    target.sex = null;
    target.years = null;
  }
}
