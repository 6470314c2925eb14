/*
 * Binds a row holder of the oto model popup: its oto_title view and the view at R.id.oto_right,
 * and sets both fields to null again on unbind.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SearchOtoModelPopupWindow$VH$$ViewBinder<T extends SearchOtoModelPopupWindow.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oto_title, "field 'oto_title'");
    target.oto_title = finder.castView(view, R.id.oto_title, "field 'oto_title'");
    view = finder.findRequiredView(source, R.id.oto_right, "field 'oto_right'");
    // No cast is made here, so the field takes the found View as it is.
    target.oto_right = view;
  }

  @Override public void unbind(T target) {
    target.oto_title = null;
    target.oto_right = null;
  }
}
