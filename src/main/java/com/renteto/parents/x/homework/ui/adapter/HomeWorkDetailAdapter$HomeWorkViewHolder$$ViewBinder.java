/*
 * Binds a homework-detail row's picture, play icon and duration text by id in bind, and nulls them
 * in unbind. All three lookups are required, so a row layout missing any of these ids makes
 * binding fail, with an error naming the field.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomeWorkDetailAdapter$HomeWorkViewHolder$$ViewBinder<T extends com.renteto.parents.x.homework.ui.adapter.HomeWorkDetailAdapter.HomeWorkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivWorkPhoto, "field 'ivWorkPhoto'");
    target.ivWorkPhoto = finder.castView(view, R.id.ivWorkPhoto, "field 'ivWorkPhoto'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'");
    target.tv_duration = finder.castView(view, R.id.tv_duration, "field 'tv_duration'");
  }

  /**
   * Clears the same three fields bound above.
   */
  @Override public void unbind(T target) {
    target.ivWorkPhoto = null;
    target.ivPlay = null;
    target.tv_duration = null;
  }
}
