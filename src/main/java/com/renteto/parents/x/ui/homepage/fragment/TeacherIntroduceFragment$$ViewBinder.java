/*
 * Butter Knife binder that looks up the required introduce view in the source, casts it into the
 * fragment's field on bind, and sets that field back to null on unbind.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class TeacherIntroduceFragment$$ViewBinder<T extends TeacherIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
  }

  @Override public void unbind(T target) {
    target.introduce = null;
  }
}
