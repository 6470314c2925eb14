/*
 * Finds six views of the third template's home page header, from convenientBanner and searchImage
 * through the three select views to fragmentContainer, and stores each in the same-named holder
 * field; unbind sets all six to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomePageThirdTempleteAdapter$HomePageViewHolder$$ViewBinder<T extends HomePageThirdTempleteAdapter.HomePageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout given as source must hold all six ids; the first one
    // missing or of the wrong type throws and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.searchImage, "field 'searchImage'");
    target.searchImage = finder.castView(view, R.id.searchImage, "field 'searchImage'");
    view = finder.findRequiredView(source, R.id.selectCourse, "field 'selectCourse'");
    target.selectCourse = finder.castView(view, R.id.selectCourse, "field 'selectCourse'");
    view = finder.findRequiredView(source, R.id.selectTeacher, "field 'selectTeacher'");
    target.selectTeacher = finder.castView(view, R.id.selectTeacher, "field 'selectTeacher'");
    view = finder.findRequiredView(source, R.id.selectCampus, "field 'selectCampus'");
    target.selectCampus = finder.castView(view, R.id.selectCampus, "field 'selectCampus'");
    view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
  }

  /**
   * Nulling every field means the holder no longer keeps these views; the six assignments mirror
   * bind one for one.
   */
  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.searchImage = null;
    target.selectCourse = null;
    target.selectTeacher = null;
    target.selectCampus = null;
    target.fragmentContainer = null;
  }
}
