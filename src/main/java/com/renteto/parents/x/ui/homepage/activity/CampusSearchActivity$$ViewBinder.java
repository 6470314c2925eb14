/*
 * Connects sixteen fields of the search activity to views looked up by id in the source passed to
 * bind, and sets the same sixteen back to null in unbind. Each lookup is required, so the layout
 * must hold all sixteen ids. The first missing id ends binding with an error that quotes its field
 * text, and the fields after it stay unset. Fourteen views go through castView to match their
 * declared field types, while covering and filterDivider are stored as plain View.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CampusSearchActivity$$ViewBinder<T extends CampusSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, and each pair of lines finds and then
   * assigns. Their order only decides which missing id is reported first and how many fields are
   * filled before that.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.courseFilterBar, "field 'courseFilterBar'");
    target.courseFilterBar = finder.castView(view, R.id.courseFilterBar, "field 'courseFilterBar'");
    view = finder.findRequiredView(source, R.id.sortByBrowseCounter, "field 'sortByBrowseCounter'");
    target.sortByBrowseCounter = finder.castView(view, R.id.sortByBrowseCounter, "field 'sortByBrowseCounter'");
    view = finder.findRequiredView(source, R.id.sortByDate, "field 'sortByDate'");
    target.sortByDate = finder.castView(view, R.id.sortByDate, "field 'sortByDate'");
    view = finder.findRequiredView(source, R.id.sortByPrice, "field 'sortByPrice'");
    target.sortByPrice = finder.castView(view, R.id.sortByPrice, "field 'sortByPrice'");
    view = finder.findRequiredView(source, R.id.sortFilter, "field 'sortFilter'");
    target.sortFilter = finder.castView(view, R.id.sortFilter, "field 'sortFilter'");
    view = finder.findRequiredView(source, R.id.otherFilter, "field 'otherFilter'");
    target.otherFilter = finder.castView(view, R.id.otherFilter, "field 'otherFilter'");
    view = finder.findRequiredView(source, R.id.sortByBrowseCounterHolder, "field 'sortByBrowseCounterHolder'");
    target.sortByBrowseCounterHolder = finder.castView(view, R.id.sortByBrowseCounterHolder, "field 'sortByBrowseCounterHolder'");
    view = finder.findRequiredView(source, R.id.sortByClassDate, "field 'sortByClassDate'");
    target.sortByClassDate = finder.castView(view, R.id.sortByClassDate, "field 'sortByClassDate'");
    view = finder.findRequiredView(source, R.id.sortByPriceHolder, "field 'sortByPriceHolder'");
    target.sortByPriceHolder = finder.castView(view, R.id.sortByPriceHolder, "field 'sortByPriceHolder'");
    view = finder.findRequiredView(source, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    target.sortFilterHolder = finder.castView(view, R.id.sortFilterHolder, "field 'sortFilterHolder'");
    view = finder.findRequiredView(source, R.id.otherFilterHolder, "field 'otherFilterHolder'");
    target.otherFilterHolder = finder.castView(view, R.id.otherFilterHolder, "field 'otherFilterHolder'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    // There is no cast here: the field takes the found View as is, so its declared type must
    // accept a plain View.
    target.covering = view;
    view = finder.findRequiredView(source, R.id.filterDivider, "field 'filterDivider'");
    // This is the same as covering: the field takes the lookup result unchanged.
    target.filterDivider = view;
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
  }

  /**
   * Clears every field that bind sets. A field added to bind needs a matching null here, or the
   * activity keeps that view.
   */
  @Override public void unbind(T target) {
    target.courseFilterBar = null;
    target.sortByBrowseCounter = null;
    target.sortByDate = null;
    target.sortByPrice = null;
    target.sortFilter = null;
    target.otherFilter = null;
    target.sortByBrowseCounterHolder = null;
    target.sortByClassDate = null;
    target.sortByPriceHolder = null;
    target.sortFilterHolder = null;
    target.otherFilterHolder = null;
    target.search = null;
    target.container = null;
    target.covering = null;
    target.filterDivider = null;
    target.searchButton = null;
  }
}
