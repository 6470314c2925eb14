/*
 * Binds the screen's only RecyclerView field, `swipe_target`, to its view in `bind` and clears it
 * again in `unbind`.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class EditPayCardActivity$$ViewBinder<T extends EditPayCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws if the layout lacks `R.id.swipe_target`, so binding fails early
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
  }

  @Override public void unbind(T target) {
    // Nulling the field stops the activity from holding the view after it is unbound.
    target.swipe_target = null;
  }
}
