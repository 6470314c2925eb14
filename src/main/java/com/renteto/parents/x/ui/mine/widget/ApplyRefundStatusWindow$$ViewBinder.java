/*
 * Connects an ApplyRefundStatusWindow to its layout. The four status checkboxes are bound both as
 * named fields and, by the same ids, as the attrs list. All six clickable views, the checkboxes
 * plus reset and ok, send taps to the window's one onClick. The named field and the list entry for
 * an id are the same view, so either path changes the same box.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class ApplyRefundStatusWindow$$ViewBinder<T extends ApplyRefundStatusWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    // castView turns the found view into the field's CheckBox type, failing with the given label
    // if the layout uses another view type for that id.
    target.all = finder.castView(view, R.id.all, "field 'all'");
    // The listener goes on the same view just stored, so a tap on a status box both toggles it and
    // reaches onClick, which then enforces single selection.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.quiting, "field 'quiting' and method 'onClick'");
    target.quiting = finder.castView(view, R.id.quiting, "field 'quiting'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.quitFail, "field 'quitFail' and method 'onClick'");
    target.quitFail = finder.castView(view, R.id.quitFail, "field 'quitFail'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.quited, "field 'quited' and method 'onClick'");
    target.quited = finder.castView(view, R.id.quited, "field 'quited'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // attrs repeats all four lookups in the order all, quiting, quitFail, quited; onClick scans it
    // in this order when reading the chosen tag.
    target.attrs = ButterKnife.Finder.<CheckBox>listOf(
        finder.<CheckBox>findRequiredView(source, R.id.all, "field 'attrs'"),
        finder.<CheckBox>findRequiredView(source, R.id.quiting, "field 'attrs'"),
        finder.<CheckBox>findRequiredView(source, R.id.quitFail, "field 'attrs'"),
        finder.<CheckBox>findRequiredView(source, R.id.quited, "field 'attrs'"));
  }

  @Override
  public void unbind(T target) {
    target.all = null;
    target.quiting = null;
    target.quitFail = null;
    target.quited = null;
    target.attrs = null;
  }
}
