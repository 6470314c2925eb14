/*
 * Binds the views of one audition row to the holder's fields and clears them on unbind. These are
 * its name, campus, address, date and status texts, plus the cancel view and its surrounding area.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class AuditionViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.AuditionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in declaration order under the row view; the first missing id throws and stops
    // the rest.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.campus, "field 'campus'");
    target.campus = finder.castView(view, R.id.campus, "field 'campus'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    // cancel and cancelArea are separate ids bound to separate fields, and each must exist in the
    // row layout.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.cancelArea, "field 'cancelArea'");
    target.cancelArea = finder.castView(view, R.id.cancelArea, "field 'cancelArea'");
  }

  /**
   * Resets all seven fields set in bind.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.campus = null;
    target.address = null;
    target.date = null;
    target.status = null;
    target.cancel = null;
    target.cancelArea = null;
  }
}
