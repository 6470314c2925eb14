/*
 * Binds BranchCampusSearchActivity's inputBox, swipe_target list and emptyPage fields to their
 * views, failing if any is missing, and clears all three in unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class BranchCampusSearchActivity$$ViewBinder<T extends BranchCampusSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to its field's declared type, XEditText, ListView or
   * EmptyPageLayout, with the field name in the error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.inputBox, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.inputBox = null;
    target.swipe_target = null;
    target.emptyPage = null;
  }
}
