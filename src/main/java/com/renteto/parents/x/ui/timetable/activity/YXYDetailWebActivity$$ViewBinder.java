/*
 * Binds the activity's container LinearLayout into its field when bound, and clears it on unbind
 * so the activity keeps no view reference afterwards. The lookup is required, so a layout without
 * this id fails at bind time.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class YXYDetailWebActivity$$ViewBinder<T extends YXYDetailWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.container = null;
  }
}
