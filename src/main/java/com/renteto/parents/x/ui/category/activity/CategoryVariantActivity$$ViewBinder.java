/*
 * bind stores the required view with id rv_category, cast to the field's type, in
 * target.rv_category; unbind sets it back to null. If the id is missing, bind throws.
 */
package com.renteto.parents.x.ui.category.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CategoryVariantActivity$$ViewBinder<T extends com.renteto.parents.x.ui.category.activity.CategoryVariantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_category, "field 'rv_category'");
    target.rv_category = finder.castView(view, R.id.rv_category, "field 'rv_category'");
  }

  @Override public void unbind(T target) {
    target.rv_category = null;
  }
}
