/*
 * Connects the reset-password screen's layout views to the activity's fields. bind finds each of
 * the nine required views by id and casts it to its field's type. unbind sets those same fields to
 * null. Each description string names the field, so a view missing from the layout, or of the
 * wrong type, is reported by name.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtSetPwdActivity$$ViewBinder<T extends HopeArtSetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails if the layout lacks the id and castView converts the
   * view to the declared field type. Because the steps are independent, adding a view only needs
   * one more pair.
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
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.setPwdView, "field 'setPwdView'");
    target.setPwdView = finder.castView(view, R.id.setPwdView, "field 'setPwdView'");
    view = finder.findRequiredView(source, R.id.phoneCodeView, "field 'phoneCodeView'");
    target.phoneCodeView = finder.castView(view, R.id.phoneCodeView, "field 'phoneCodeView'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
  }

  /**
   * Releases every reference that bind set. Any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.verifyCode = null;
    target.password = null;
    target.verifyCodeSender = null;
    target.commit = null;
    target.tvBack = null;
    target.setPwdView = null;
    target.phoneCodeView = null;
    target.confirmPassword = null;
  }
}
