/*
 * Binds the add tile, delete button and picture of a homework image cell, the same three ids
 * GridImageAdapter's holder looks up by hand, and nulls them on unbind. The lookups are required,
 * so the cell layout must contain all three or binding fails, naming the missing field.
 */
package com.renteto.parents.x.homework.ui.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomeWorkImagesVH$$ViewBinder<T extends com.renteto.parents.x.homework.ui.adapter.holder.HomeWorkImagesVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeworkAdd, "field 'homeworkAdd'");
    target.homeworkAdd = finder.castView(view, R.id.homeworkAdd, "field 'homeworkAdd'");
    view = finder.findRequiredView(source, R.id.homeWorkDelete, "field 'homeWorkDelete'");
    target.homeWorkDelete = finder.castView(view, R.id.homeWorkDelete, "field 'homeWorkDelete'");
    view = finder.findRequiredView(source, R.id.homeWorkImage, "field 'homeWorkImage'");
    target.homeWorkImage = finder.castView(view, R.id.homeWorkImage, "field 'homeWorkImage'");
  }

  @Override public void unbind(T target) {
    target.homeworkAdd = null;
    target.homeWorkDelete = null;
    target.homeWorkImage = null;
  }
}
