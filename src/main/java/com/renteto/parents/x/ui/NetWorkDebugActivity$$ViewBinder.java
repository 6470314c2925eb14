/*
 * Connects NetWorkDebugActivity to its inflated layout. bind looks up each required view by id in
 * source and stores the five radio buttons into the activity's fields. It also gives every view it
 * looks up, including the six that have no field, a DebouncingOnClickListener that forwards to the
 * activity's single onClick. unbind clears only the five fields, and the click listeners stay
 * attached to their views.
 */
package com.renteto.parents.x.ui;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class NetWorkDebugActivity$$ViewBinder<T extends NetWorkDebugActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, so the listener in each block is set on the view found just
    // before it.
    View view;
    // findRequiredView fails when the id is absent from source, and this description names the
    // field and method in that failure; castView then converts the view to the field's RadioButton
    // type.
    view = finder.findRequiredView(source, R.id.rOffLine, "field 'rOffLine' and method 'onClick'");
    target.rOffLine = finder.castView(view, R.id.rOffLine, "field 'rOffLine'");
    // DebouncingOnClickListener suppresses clicks that follow too closely on a previous one, so a
    // burst of taps reaches onClick once. target is final so that the anonymous listener can hold
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rTest, "field 'rTest' and method 'onClick'");
    target.rTest = finder.castView(view, R.id.rTest, "field 'rTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rEmulation, "field 'rEmulation' and method 'onClick'");
    target.rEmulation = finder.castView(view, R.id.rEmulation, "field 'rEmulation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rOnLine, "field 'rOnLine' and method 'onClick'");
    target.rOnLine = finder.castView(view, R.id.rOnLine, "field 'rOnLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rTestOnLine, "field 'rTestOnLine' and method 'onClick'");
    target.rTestOnLine = finder.castView(view, R.id.rTestOnLine, "field 'rTestOnLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the ids have no field. Each view is looked up only to attach the click
    // listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.offline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.test, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.emulation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.testOnline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.online, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // sure routes to the same onClick as the others; that method branches on the id to save the
    // choice and exit.
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are nulled, so the activity stops holding the radio buttons after
    // unbind; the listeners set in bind are not removed.
    target.rOffLine = null;
    target.rTest = null;
    target.rEmulation = null;
    target.rOnLine = null;
    target.rTestOnLine = null;
  }
}
