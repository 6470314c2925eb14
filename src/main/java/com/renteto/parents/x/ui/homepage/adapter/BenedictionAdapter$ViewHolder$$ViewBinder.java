/*
 * Wires the four views of a benediction row into BenedictionAdapter.ViewHolder: bind finds each
 * required view by id and casts it into the matching field, and unbind sets all four back to null
 * so the holder keeps no views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.x.R;

public class BenedictionAdapter$ViewHolder$$ViewBinder<T extends BenedictionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field name in its message, when the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
    target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.img_benediction, "field 'img_benediction'");
    target.img_benediction = finder.castView(view, R.id.img_benediction, "field 'img_benediction'");
  }

  @Override public void unbind(T target) {
    target.tv_data = null;
    target.tv_title = null;
    target.tv_content = null;
    target.img_benediction = null;
  }
}
