/*
 * Fills QuitApplyRecordVH's seven view fields from ids found inside source and clears them again
 * in unbind. All seven views are required, and each is cast to the type its field declares.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class QuitApplyRecordVH$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyRecordVH> implements ButterKnife.ViewBinder<T> {
  /**
   * R.id.orders is also looked up by QuitApplyVH's binder. That is harmless because each lookup
   * searches only the source passed in, but both layouts must contain the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.packageTip, "field 'packageTip'");
    target.packageTip = finder.castView(view, R.id.packageTip, "field 'packageTip'");
    view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
    target.orders = finder.castView(view, R.id.orders, "field 'orders'");
    view = finder.findRequiredView(source, R.id.serviceNum, "field 'serviceNum'");
    target.serviceNum = finder.castView(view, R.id.serviceNum, "field 'serviceNum'");
    view = finder.findRequiredView(source, R.id.canceApply, "field 'canceApply'");
    target.canceApply = finder.castView(view, R.id.canceApply, "field 'canceApply'");
    view = finder.findRequiredView(source, R.id.rlApplyDetails, "field 'rlApplyDetails'");
    target.rlApplyDetails = finder.castView(view, R.id.rlApplyDetails, "field 'rlApplyDetails'");
    view = finder.findRequiredView(source, R.id.refundReason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refundReason, "field 'refundReason'");
    view = finder.findRequiredView(source, R.id.serviceStatus, "field 'serviceStatus'");
    target.serviceStatus = finder.castView(view, R.id.serviceStatus, "field 'serviceStatus'");
  }

  /**
   * Nulls out all seven fields; bind and unbind must list the same fields.
   */
  @Override public void unbind(T target) {
    target.packageTip = null;
    target.orders = null;
    target.serviceNum = null;
    target.canceApply = null;
    target.rlApplyDetails = null;
    target.refundReason = null;
    target.serviceStatus = null;
  }
}
