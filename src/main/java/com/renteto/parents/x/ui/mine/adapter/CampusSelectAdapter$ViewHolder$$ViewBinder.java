/*
 * Binds the campus name and address views of one campus-selection row to the holder's fields and
 * clears them on unbind.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CampusSelectAdapter$ViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.CampusSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
    target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    // This step runs only after campusName was found and cast; a missing campusAddress view then
    // throws with campusName already set.
    view = finder.findRequiredView(source, R.id.campusAddress, "field 'campusAddress'");
    target.campusAddress = finder.castView(view, R.id.campusAddress, "field 'campusAddress'");
  }

  @Override public void unbind(T target) {
    target.campusName = null;
    target.campusAddress = null;
  }
}
