/*
 * Binds the two required views of ArtExamActivity: swipe_target as a RecyclerView and
 * swipeToLoadLayout as a SwipeToLoadLayout, and unbind nulls both fields. The same swipe_target id
 * is cast to a NestedScrollView in ArtCommentActivity's binder, so the type behind that id depends
 * on the layout.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;

public class ArtExamActivity$$ViewBinder<T extends ArtExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
