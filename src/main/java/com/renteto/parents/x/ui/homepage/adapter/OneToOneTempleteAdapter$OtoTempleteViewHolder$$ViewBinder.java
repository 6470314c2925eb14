/*
 * Binds the title, oFlowLayout and jie views of a one-to-one template row into the holder fields
 * of the same names, and nulls them on unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OneToOneTempleteAdapter$OtoTempleteViewHolder$$ViewBinder<T extends OneToOneTempleteAdapter.OtoTempleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // castView takes its type from the declared type of oFlowLayout, so the view under this id
    // must be of that class or bind throws.
    view = finder.findRequiredView(source, R.id.oFlowLayout, "field 'oFlowLayout'");
    target.oFlowLayout = finder.castView(view, R.id.oFlowLayout, "field 'oFlowLayout'");
    view = finder.findRequiredView(source, R.id.jie, "field 'jie'");
    target.jie = finder.castView(view, R.id.jie, "field 'jie'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.oFlowLayout = null;
    target.jie = null;
  }
}
