/*
 * Binds the campus fragment's teachers view by id into target.teachers; unbind nulls it so the
 * fragment keeps no reference to that view afterwards.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SelectCampusTempleteThirdFragment$$ViewBinder<T extends SelectCampusTempleteThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teachers, "field 'teachers'");
    target.teachers = finder.castView(view, R.id.teachers, "field 'teachers'");
  }

  @Override public void unbind(T target) {
    target.teachers = null;
  }
}
