/*
 * Connects the password login screen's layout views to the activity's fields. bind looks up each
 * required view by id in the source, then casts it to that field's type. unbind sets the same nine
 * fields back to null. Each description string names the field, so a missing or mistyped view can
 * be identified in the error Butter Knife raises.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtPwdLoginActivity$$ViewBinder<T extends HopeArtPwdLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does one field: first it finds the view, which fails if the layout has no
   * view with that id, then it casts the view to the field's declared type. The fields are
   * independent of each other, so the order of the pairs does not affect the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.serviceTips, "field 'serviceTips'");
    target.serviceTips = finder.castView(view, R.id.serviceTips, "field 'serviceTips'");
    view = finder.findRequiredView(source, R.id.ic_login_phone, "field 'ic_login_phone'");
    target.ic_login_phone = finder.castView(view, R.id.ic_login_phone, "field 'ic_login_phone'");
    view = finder.findRequiredView(source, R.id.ic_pwd, "field 'ic_pwd'");
    target.ic_pwd = finder.castView(view, R.id.ic_pwd, "field 'ic_pwd'");
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    target.tv_service_agreement = finder.castView(view, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    target.tv_privacy_protocol = finder.castView(view, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Clears every field that bind set, so no view references are kept after unbinding. A field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.password = null;
    target.login = null;
    target.serviceTips = null;
    target.ic_login_phone = null;
    target.ic_pwd = null;
    target.tv_service_agreement = null;
    target.tv_privacy_protocol = null;
    target.checkbox = null;
  }
}
