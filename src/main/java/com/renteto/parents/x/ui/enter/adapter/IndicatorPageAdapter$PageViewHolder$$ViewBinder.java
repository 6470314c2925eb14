/*
 * Fills the page view holder's three fields from required views in source: indicatorPageImage,
 * experience and experienceContainer, each cast to its field's type. unbind nulls the same three.
 * A missing id makes bind throw partway through, with the earlier fields already assigned.
 */
package com.renteto.parents.x.ui.enter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class IndicatorPageAdapter$PageViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.enter.adapter.IndicatorPageAdapter.PageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorPageImage, "field 'indicatorPageImage'");
    target.indicatorPageImage = finder.castView(view, R.id.indicatorPageImage, "field 'indicatorPageImage'");
    view = finder.findRequiredView(source, R.id.experience, "field 'experience'");
    target.experience = finder.castView(view, R.id.experience, "field 'experience'");
    // experienceContainer is a separate view from experience; both must exist in the page layout.
    view = finder.findRequiredView(source, R.id.experienceContainer, "field 'experienceContainer'");
    target.experienceContainer = finder.castView(view, R.id.experienceContainer, "field 'experienceContainer'");
  }

  @Override public void unbind(T target) {
    target.indicatorPageImage = null;
    target.experience = null;
    target.experienceContainer = null;
  }
}
