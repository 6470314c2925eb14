/*
 * Connects the two fields of SelectExamLevelAdapter.ViewHolder, the name text and the check image,
 * to their views by resource id. It fails if either view is missing or is of another widget type,
 * and unbind nulls both fields again.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectExamLevelAdapter$ViewHolder$$ViewBinder<T extends SelectExamLevelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.couponDes, "field 'couponDes'");
    target.couponDes = finder.castView(view, R.id.couponDes, "field 'couponDes'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.couponDes = null;
    target.checkBox = null;
  }
}
