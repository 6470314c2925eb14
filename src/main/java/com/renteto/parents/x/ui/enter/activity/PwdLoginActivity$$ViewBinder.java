/*
 * Fills ten fields of the password login screen from required views with matching ids: toolbar,
 * phone, password and their two icons, checkbox, login, serviceTips and the two policy links, each
 * cast to its field's type. bind throws at the first id missing from the layout, after the earlier
 * fields are already set. unbind nulls all ten in the same order.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class PwdLoginActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.PwdLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The icon views next to the phone and password fields are bound as separate fields, each cast
    // like the inputs.
    view = finder.findRequiredView(source, R.id.ic_login_phone_svg, "field 'ic_login_phone_svg'");
    target.ic_login_phone_svg = finder.castView(view, R.id.ic_login_phone_svg, "field 'ic_login_phone_svg'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.ic_pwd_svg, "field 'ic_pwd_svg'");
    target.ic_pwd_svg = finder.castView(view, R.id.ic_pwd_svg, "field 'ic_pwd_svg'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.serviceTips, "field 'serviceTips'");
    target.serviceTips = finder.castView(view, R.id.serviceTips, "field 'serviceTips'");
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    target.tv_service_agreement = finder.castView(view, R.id.tv_service_agreement, "field 'tv_service_agreement'");
    view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
    target.tv_privacy_protocol = finder.castView(view, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'");
  }

  /**
   * Every field set in bind is cleared here; a field added to bind needs a matching line here so
   * the activity does not keep the view after unbind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.phone = null;
    target.ic_login_phone_svg = null;
    target.password = null;
    target.ic_pwd_svg = null;
    target.checkbox = null;
    target.login = null;
    target.serviceTips = null;
    target.tv_service_agreement = null;
    target.tv_privacy_protocol = null;
  }
}
