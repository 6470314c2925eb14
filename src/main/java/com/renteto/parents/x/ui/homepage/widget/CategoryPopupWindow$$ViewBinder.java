/*
 * Binds the popup's rv_category field to the view with that id in source, cast to the field's
 * type, and sets the field back to null on unbind.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CategoryPopupWindow$$ViewBinder<T extends CategoryPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_category, "field 'rv_category'");
    target.rv_category = finder.castView(view, R.id.rv_category, "field 'rv_category'");
  }

  @Override public void unbind(T target) {
    target.rv_category = null;
  }
}
