/*
 * Connects the login screen's nine view fields to their views by id, failing with the field's name
 * in the message when a required view is missing, and nulls every one of them on unbind.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtLoginActivity$$ViewBinder<T extends HopeArtLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the field's declared type, so a layout view of the wrong
   * class fails here at bind time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    target.verifyCodeSender = finder.castView(view, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.ic_login_phone, "field 'ic_login_phone'");
    target.ic_login_phone = finder.castView(view, R.id.ic_login_phone, "field 'ic_login_phone'");
    view = finder.findRequiredView(source, R.id.ic_login_pwd, "field 'ic_login_pwd'");
    target.ic_login_pwd = finder.castView(view, R.id.ic_login_pwd, "field 'ic_login_pwd'");
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    target.tv_service_agreement = finder.castView(view, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    target.tv_privacy_protocol = finder.castView(view, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Unbinding only drops the activity's references to the views. Unlike the message-screen binder,
   * this binder has no parent binder to call first.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.verifyCode = null;
    target.verifyCodeSender = null;
    target.login = null;
    target.ic_login_phone = null;
    target.ic_login_pwd = null;
    target.tv_service_agreement = null;
    target.tv_privacy_protocol = null;
    target.checkbox = null;
  }
}
