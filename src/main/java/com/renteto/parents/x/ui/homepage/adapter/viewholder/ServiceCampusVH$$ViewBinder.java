/*
 * Binds a service-campus row's views, including the call-phone view and the star bar, to
 * ServiceCampusVH's fields by id, and unbind clears the same fields.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ServiceCampusVH$$ViewBinder<T extends ServiceCampusVH> implements ButterKnife.ViewBinder<T> {
  /**
   * The first missing id or wrongly typed view throws an IllegalStateException naming that field
   * and leaves the earlier fields assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
    // callPhone is required too, so a layout without that id fails binding rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
  }

  /**
   * Nulls each field bind set, so the holder does not keep the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.infoArea = null;
    target.name = null;
    target.starLevelBar = null;
    target.address = null;
    target.distanceCounter = null;
    target.callPhone = null;
  }
}
