/*
 * Connects IXiaoStarMerchantActivity's toolbar and fgv_merchant fields to the views with those ids
 * found in source, and clears them in unbind. findRequiredView fails with an error naming the
 * field when a view is missing, and castView checks that the view fits the field's type.
 */
package com.renteto.parents.x.aixiaostart.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class IXiaoStarMerchantActivity$$ViewBinder<T extends com.renteto.parents.x.aixiaostart.ui.activity.IXiaoStarMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fgv_merchant, "field 'fgv_merchant'");
    target.fgv_merchant = finder.castView(view, R.id.fgv_merchant, "field 'fgv_merchant'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.fgv_merchant = null;
  }
}
