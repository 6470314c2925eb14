/*
 * Binds the comment counter text and the comments list onto CampusHomePageFragment, whose
 * fillCampusComments writes to both. unbind nulls them again.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CampusHomePageFragment$$ViewBinder<T extends CampusHomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'");
    target.commentCounter = finder.castView(view, R.id.commentCounter, "field 'commentCounter'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
  }

  /**
   * fillCampusComments needs both fields, so it has to run between bind and this call.
   */
  @Override public void unbind(T target) {
    target.commentCounter = null;
    target.comments = null;
  }
}
