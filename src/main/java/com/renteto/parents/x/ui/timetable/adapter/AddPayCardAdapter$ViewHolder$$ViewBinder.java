/*
 * Looks up the bank type, card number and bank name text views in a pay card row and assigns them
 * to the holder's fields, and unbind sets all three back to null. Each lookup is required, so a
 * row layout missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AddPayCardAdapter$ViewHolder$$ViewBinder<T extends AddPayCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_type, "field 'bank_type'");
    target.bank_type = finder.castView(view, R.id.bank_type, "field 'bank_type'");
    view = finder.findRequiredView(source, R.id.last_num, "field 'last_num'");
    target.last_num = finder.castView(view, R.id.last_num, "field 'last_num'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
  }

  @Override public void unbind(T target) {
    target.bank_type = null;
    target.last_num = null;
    target.bank_name = null;
  }
}
