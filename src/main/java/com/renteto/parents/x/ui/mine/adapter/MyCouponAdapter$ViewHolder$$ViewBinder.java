/*
 * Copies each view reference of a coupon row into the matching field of a
 * MyCouponAdapter.ViewHolder, and clears those fields again. bind looks up twelve views in the
 * given source by resource id and casts each one to its field's declared type. unbind sets the
 * same twelve fields to null so the holder no longer refers to its views. The Finder decides how
 * source is searched, so the same code serves whatever root the caller passes.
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
 * The holder's fields are package-private, so these writes work only because this class is in the
 * same package.
 */
public class MyCouponAdapter$ViewHolder$$ViewBinder<T extends MyCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with an exception naming the quoted field if the id is missing from
     * source, and each cast fails if the view found is not the field's type, so the row layout
     * must contain all twelve ids with matching view types.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.couponItemRelative, "field 'couponItemRelative'");
        target.couponItemRelative = finder.castView(view, R.id.couponItemRelative, "field 'couponItemRelative'");
        view = finder.findRequiredView(source, R.id.validityDate, "field 'validityDate'");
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
     * Nulls every field that bind set, in the same order; after this, the holder's view fields
     * must not be used until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.couponItemRelative = null;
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
