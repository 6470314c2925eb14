/*
 * Connects SurePopupWindow to its inflated layout: bind looks up each required view by id in
 * source, stores it in the matching target field, and gives cancel and ok one debounced click
 * listener each that forwards to target.onClick. unbind clears the same five fields so the window
 * no longer holds the views.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class SurePopupWindow$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.SurePopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source, so the layout
    // must contain cancel, ok, sureTitle, tipMessage and divider.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sureTitle, "field 'sureTitle'");
    target.sureTitle = finder.castView(view, R.id.sureTitle, "field 'sureTitle'");
    view = finder.findRequiredView(source, R.id.tipMessage, "field 'tipMessage'");
    target.tipMessage = finder.castView(view, R.id.tipMessage, "field 'tipMessage'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.cancel = null;
    target.ok = null;
    target.sureTitle = null;
    target.tipMessage = null;
    target.divider = null;
  }
}
