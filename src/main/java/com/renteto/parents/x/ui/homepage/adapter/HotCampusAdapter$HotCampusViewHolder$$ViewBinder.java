/*
 * Binds the campusPhoto, campusName, campusAddress and campusStamp views of a hot campus row into
 * the holder fields of the same names, and clears all four on unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HotCampusAdapter$HotCampusViewHolder$$ViewBinder<T extends HotCampusAdapter.HotCampusViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is filled by a find and then a cast; the description string only feeds the error
    // message and does not change which view is found.
    view = finder.findRequiredView(source, R.id.campusPhoto, "field 'campusPhoto'");
    target.campusPhoto = finder.castView(view, R.id.campusPhoto, "field 'campusPhoto'");
    view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
    target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    view = finder.findRequiredView(source, R.id.campusAddress, "field 'campusAddress'");
    target.campusAddress = finder.castView(view, R.id.campusAddress, "field 'campusAddress'");
    view = finder.findRequiredView(source, R.id.campusStamp, "field 'campusStamp'");
    target.campusStamp = finder.castView(view, R.id.campusStamp, "field 'campusStamp'");
  }

  /**
   * All four references are dropped here, so the holder must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.campusPhoto = null;
    target.campusName = null;
    target.campusAddress = null;
    target.campusStamp = null;
  }
}
