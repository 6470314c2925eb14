/*
 * Fills four fields of the about-us screen, the ivAboutUs, address, tel and versionName views,
 * from the views with the same ids in source, and sets each to null on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class AboutUsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: an absent id or a view of the wrong type raises an error that quotes
   * the field name given here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAboutUs, "field 'ivAboutUs'");
    target.ivAboutUs = finder.castView(view, R.id.ivAboutUs, "field 'ivAboutUs'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.versionName, "field 'versionName'");
  }

  @Override public void unbind(T target) {
    target.ivAboutUs = null;
    target.address = null;
    target.tel = null;
    target.versionName = null;
  }
}
