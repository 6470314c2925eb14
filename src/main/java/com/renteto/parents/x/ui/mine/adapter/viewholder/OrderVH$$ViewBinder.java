/*
 * Binds twelve views of one order row to the holder's fields by id: its time, status, orders and
 * coin total views, and the action and state views after them. Each lookup searches under the row
 * view passed as source. Binding stops with an exception at the first absent or mistyped view, and
 * unbind nulls all twelve fields.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OrderVH$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
    target.orders = finder.castView(view, R.id.orders, "field 'orders'");
    // totalCoinsTag and totalCoins are distinct ids and fields, and each is required in the row
    // layout.
    view = finder.findRequiredView(source, R.id.totalCoinsTag, "field 'totalCoinsTag'");
    target.totalCoinsTag = finder.castView(view, R.id.totalCoinsTag, "field 'totalCoinsTag'");
    view = finder.findRequiredView(source, R.id.totalCoins, "field 'totalCoins'");
    target.totalCoins = finder.castView(view, R.id.totalCoins, "field 'totalCoins'");
    // paying and pay are different ids and fields, as are cancel and canceled; each pair needs
    // both views in the row layout.
    view = finder.findRequiredView(source, R.id.paying, "field 'paying'");
    target.paying = finder.castView(view, R.id.paying, "field 'paying'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.canceled, "field 'canceled'");
    target.canceled = finder.castView(view, R.id.canceled, "field 'canceled'");
    // payedVRetracted is bound last, so it stays unset if any earlier lookup throws.
    view = finder.findRequiredView(source, R.id.payedVRetracted, "field 'payedVRetracted'");
    target.payedVRetracted = finder.castView(view, R.id.payedVRetracted, "field 'payedVRetracted'");
  }

  /**
   * Nulls each field bound above; a field added to bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.createTime = null;
    target.status = null;
    target.orders = null;
    target.totalCoinsTag = null;
    target.totalCoins = null;
    target.paying = null;
    target.delete = null;
    target.cancel = null;
    target.pay = null;
    target.comment = null;
    target.canceled = null;
    target.payedVRetracted = null;
  }
}
