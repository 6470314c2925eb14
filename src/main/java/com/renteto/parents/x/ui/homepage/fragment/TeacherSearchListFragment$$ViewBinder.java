/*
 * Butter Knife binder for TeacherSearchListFragment. bind looks up three required views in the
 * source and casts each into its field. unbind nulls those same three fields, so the fragment
 * holds no views once its layout is released.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class TeacherSearchListFragment$$ViewBinder<T extends TeacherSearchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when its id is missing, so all three views must
    // be present in the layout.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override public void unbind(T target) {
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
    target.swipeTarget = null;
  }
}
