/*
 * Binds the single tradeName view of a TradeViewHolder from source, casting it to the field's
 * type, and nulls it again in unbind. A layout without that id makes bind fail.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class TradeViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.TradeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tradeName, "field 'tradeName'");
    target.tradeName = finder.castView(view, R.id.tradeName, "field 'tradeName'");
  }

  @Override public void unbind(T target) {
    target.tradeName = null;
  }
}
