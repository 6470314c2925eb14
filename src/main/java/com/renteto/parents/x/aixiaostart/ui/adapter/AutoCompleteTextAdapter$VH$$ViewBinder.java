/*
 * Connects the phone and clearPhone fields of AutoCompleteTextAdapter.VH to the views with those
 * ids under source, and nulls them in unbind so the target stops referencing those views. A
 * missing id, or a view of the wrong type, fails with the quoted field name.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class AutoCompleteTextAdapter$VH$$ViewBinder<T extends com.renteto.parents.x.aixiaostart.ui.adapter.AutoCompleteTextAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.clearPhone, "field 'clearPhone'");
    target.clearPhone = finder.castView(view, R.id.clearPhone, "field 'clearPhone'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.clearPhone = null;
  }
}
