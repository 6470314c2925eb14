/*
 * Binds five fields of the fragment from source. level0Categories, level1Categories,
 * level0Category and toolbar are cast to their field types, while statusBarPlaceHolder is kept as
 * a plain View. Every lookup is required, so bind stops at the first missing id. unbind nulls all
 * five, so the fragment keeps no references to those views afterwards.
 */
package com.renteto.parents.x.ui.category.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CategoryFragment$$ViewBinder<T extends com.renteto.parents.x.ui.category.fragment.CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.level0Categories, "field 'level0Categories'");
    target.level0Categories = finder.castView(view, R.id.level0Categories, "field 'level0Categories'");
    view = finder.findRequiredView(source, R.id.level1Categories, "field 'level1Categories'");
    target.level1Categories = finder.castView(view, R.id.level1Categories, "field 'level1Categories'");
    view = finder.findRequiredView(source, R.id.level0Category, "field 'level0Category'");
    target.level0Category = finder.castView(view, R.id.level0Category, "field 'level0Category'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // There is no cast here: the field holds the View itself, so any view type with this id works.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.level0Categories = null;
    target.level1Categories = null;
    target.level0Category = null;
    target.statusBarPlaceHolder = null;
    target.toolbar = null;
  }
}
