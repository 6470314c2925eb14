/*
 * Binds twenty-one fields of the search list activity to views found by id in the source, and sets
 * all twenty-one to null in unbind. Eighteen go through castView to their declared types, and
 * covering, coveringVercital and filterDivider take the plain View. Every lookup is required, so
 * the layout must contain each id. The first one missing throws with its quoted field text,
 * leaving later fields unset. Lines in bind and unbind run in matching order.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CourseSearchListTempletFitstActivity$$ViewBinder<T extends CourseSearchListTempletFitstActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup overwrites the local view, which only carries the result from findRequiredView to
   * the field assignment on the next line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locationFilter, "field 'locationFilter'");
    target.locationFilter = finder.castView(view, R.id.locationFilter, "field 'locationFilter'");
    view = finder.findRequiredView(source, R.id.sortFilter, "field 'sortFilter'");
    target.sortFilter = finder.castView(view, R.id.sortFilter, "field 'sortFilter'");
    view = finder.findRequiredView(source, R.id.categoryFilter, "field 'categoryFilter'");
    target.categoryFilter = finder.castView(view, R.id.categoryFilter, "field 'categoryFilter'");
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    // There is no cast for this and the next two views; their fields hold them as plain View.
    target.covering = view;
    view = finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
    target.coveringVercital = view;
    view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    target.filterDivider = view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
    target.filterGoodType = finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
    // The id swipe_target differs in spelling from the field swipeTarget. The description string
    // uses the field name, so an error here names swipeTarget.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ivRrecommend, "field 'ivRrecommend'");
    target.ivRrecommend = finder.castView(view, R.id.ivRrecommend, "field 'ivRrecommend'");
    view = finder.findRequiredView(source, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    target.categoryFilterHolder = finder.castView(view, R.id.categoryFilterHolder, "field 'categoryFilterHolder'");
    view = finder.findRequiredView(source, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    target.locationFilterHolder = finder.castView(view, R.id.locationFilterHolder, "field 'locationFilterHolder'");
    view = finder.findRequiredView(source, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    target.sortFilterHolder = finder.castView(view, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    // nianJiFilterHolder and nianjiFilter, below, are separate fields bound to separate ids; their
    // names differ only in case.
    view = finder.findRequiredView(source, R.id.nianJiFilterHolder, "field 'nianJiFilterHolder'");
    target.nianJiFilterHolder = finder.castView(view, R.id.nianJiFilterHolder, "field 'nianJiFilterHolder'");
    view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
    target.tvClassDate = finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
    view = finder.findRequiredView(source, R.id.nianjiFilter, "field 'nianjiFilter'");
    target.nianjiFilter = finder.castView(view, R.id.nianjiFilter, "field 'nianjiFilter'");
  }

  /**
   * Must null exactly the fields set in bind; one left out keeps its view referenced by the
   * activity.
   */
  @Override public void unbind(T target) {
    target.locationFilter = null;
    target.sortFilter = null;
    target.categoryFilter = null;
    target.covering = null;
    target.coveringVercital = null;
    target.filterDivider = null;
    target.recycleView = null;
    target.emptyPage = null;
    target.swipeToLoadLayout = null;
    target.search = null;
    target.searchButton = null;
    target.filterGoodType = null;
    target.swipeTarget = null;
    target.toolbar = null;
    target.ivRrecommend = null;
    target.categoryFilterHolder = null;
    target.locationFilterHolder = null;
    target.sortFilterHolder = null;
    target.nianJiFilterHolder = null;
    target.tvClassDate = null;
    target.nianjiFilter = null;
  }
}
