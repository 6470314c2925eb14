/*
 * Binds the teacher fragment's required teachers list into its field on bind and clears that
 * reference on unbind; no click handlers are attached.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectTeacherTempleteThirdFragment$$ViewBinder<T extends SelectTeacherTempleteThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.teachers = finder.castView((View) finder.findRequiredView(source, R.id.teachers, "field 'teachers'"), R.id.teachers, "field 'teachers'");
  }

  @Override public void unbind(T target) {
    target.teachers = null;
  }
}
