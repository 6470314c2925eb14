/*
 * Fills the icon, name and red fields of a home function holder from the views with the same ids,
 * and clears all three on unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFunctionAdapter$ViewHolder$$ViewBinder<T extends HomeFunctionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // red is looked up like the other two, so a layout without a red view makes bind throw rather
    // than leave the field null.
    view = finder.findRequiredView(source, R.id.red, "field 'red'");
    target.red = finder.castView(view, R.id.red, "field 'red'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.red = null;
  }
}
