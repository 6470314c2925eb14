/*
 * Connects SettingPwdActivity's six view fields to the views with matching ids in its layout, and
 * clears them again. bind has to run before the activity touches those fields, and unbind sets
 * them back to null so the activity no longer holds the views.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;

// Generated code from Butter Knife. Do not modify!
public class SettingPwdActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.SettingPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is missing from the layout,
   * and castView fails when the view is not the field's type, so a layout mismatch surfaces at
   * bind time instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    target.verifyCodeSender = finder.castView(view, R.id.verifyCodeSender, "field 'verifyCodeSender'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
  }

  /**
   * After this runs, any use of these fields throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.verifyCode = null;
    target.password = null;
    target.verifyCodeSender = null;
    target.commit = null;
    target.confirmPassword = null;
  }
}
