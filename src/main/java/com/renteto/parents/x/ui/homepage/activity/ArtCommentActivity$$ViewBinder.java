/*
 * Looks up five required views in the source view tree and casts each into the matching field of
 * an ArtCommentActivity target, and unbind nulls those same five fields. bind must run before the
 * activity touches any of these fields. The string passed with each id names the field, so
 * ButterKnife can report which one is missing when a lookup fails.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.VerticalViewPager;

public class ArtCommentActivity$$ViewBinder<T extends ArtCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for each lookup, and castView checks it against the
    // field's declared type before assignment.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (NestedScrollView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (VerticalViewPager) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.saveView, "field 'saveView'");
    target.saveView = (FrameLayout) finder.castView(view, R.id.saveView, "field 'saveView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released while the activity object lives on.
    target.swipeTarget = null;
    target.banner = null;
    target.recyclerView = null;
    target.tvDate = null;
    target.saveView = null;
  }
}
