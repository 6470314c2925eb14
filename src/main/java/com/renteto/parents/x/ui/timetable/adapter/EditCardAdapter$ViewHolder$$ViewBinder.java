/*
 * Assigns EditCardAdapter.ViewHolder's checkBox image, last_num text and bank_name text by id when
 * the holder calls ButterKnife.bind. Binding fails, naming the field, if any id is absent from the
 * layout. unbind sets all three fields back to null.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class EditCardAdapter$ViewHolder$$ViewBinder<T extends EditCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.last_num, "field 'last_num'");
    target.last_num = finder.castView(view, R.id.last_num, "field 'last_num'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
  }

  @Override
  public void unbind(T target) {
    target.checkBox = null;
    target.last_num = null;
    target.bank_name = null;
  }
}
