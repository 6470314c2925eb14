/*
 * Connects each field of SelectCouponAdapter.ViewHolder to its view in an inflated coupon row, and
 * later clears those fields again. bind looks up eleven views by resource id and stores each one
 * on the target, cast to the field's declared type. unbind nulls the same eleven fields.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

/**
 * ButterKnife finds this binder by its class name when the holder's constructor calls
 * ButterKnife.bind, so renaming the holder or this class breaks the link between them.
 */
public class SelectCouponAdapter$ViewHolder$$ViewBinder<T extends SelectCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted text names
    // the field in that failure message, so every id used here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.validityDate, "field 'validityDate'");
    // castView uses the field's declared type, so a layout view of a different widget class fails
    // at this point, for example an ImageView id bound to a TextView field.
    target.validityDate = finder.castView(view, R.id.validityDate, "field 'validityDate'");
    view = finder.findRequiredView(source, R.id.couponDes, "field 'couponDes'");
    target.couponDes = finder.castView(view, R.id.couponDes, "field 'couponDes'");
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.ivUser, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.ivUser, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.ivOutDate, "field 'ivOutDate'");
    target.ivOutDate = finder.castView(view, R.id.ivOutDate, "field 'ivOutDate'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.RlDownNext, "field 'RlDownNext'");
    target.RlDownNext = finder.castView(view, R.id.RlDownNext, "field 'RlDownNext'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.llArrow, "field 'llArrow'");
    target.llArrow = finder.castView(view, R.id.llArrow, "field 'llArrow'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tvCourseTypeName, "field 'tvCourseTypeName'");
    target.tvCourseTypeName = finder.castView(view, R.id.tvCourseTypeName, "field 'tvCourseTypeName'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer references the row's views after
   * unbinding; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.validityDate = null;
    target.couponDes = null;
    target.tvValue = null;
    target.ivUser = null;
    target.ivOutDate = null;
    target.checkBox = null;
    target.RlDownNext = null;
    target.ivArrow = null;
    target.llArrow = null;
    target.tvCategoryName = null;
    target.tvCourseTypeName = null;
  }
}
