/*
 * Connects MyCouponActivity's annotated fields and its onClick handler to the views of the
 * inflated layout. bind looks up each id, casts the view to the field's type and stores it. For
 * the three tab labels and the editor button, it also installs a listener that forwards to
 * target.onClick. unbind later clears the six view fields.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the four anonymous listeners capture it. Each findRequiredView fails
   * with the quoted description if its id is absent, so all six ids must exist in the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.realToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.realToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_editor, "field 'mBtnEditor' and method 'onClick'");
    target.mBtnEditor = finder.castView(view, R.id.btn_editor, "field 'mBtnEditor'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unUsed, "field 'unUsed' and method 'onClick'");
    target.unUsed = finder.castView(view, R.id.unUsed, "field 'unUsed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.haveBeenUsed, "field 'haveBeenUsed' and method 'onClick'");
    target.haveBeenUsed = finder.castView(view, R.id.haveBeenUsed, "field 'haveBeenUsed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.haveExpired, "field 'haveExpired' and method 'onClick'");
    target.haveExpired = finder.castView(view, R.id.haveExpired, "field 'haveExpired'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the six fields so the activity stops referencing its views; the click listeners set
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.mBtnEditor = null;
    target.unUsed = null;
    target.haveBeenUsed = null;
    target.haveExpired = null;
  }
}
