/*
 * Links the check image and the two text views of PayCardAdapter's holder to the views with
 * matching ids. unbind sets all three fields back to null.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class PayCardAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.adapter.PayCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field description if the id is missing. castView types the
    // result, an ImageView for checkBox and TextViews for the other two.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.last_num, "field 'last_num'");
    target.last_num = finder.castView(view, R.id.last_num, "field 'last_num'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
  }

  @Override public void unbind(T target) {
    target.checkBox = null;
    target.last_num = null;
    target.bank_name = null;
  }
}
