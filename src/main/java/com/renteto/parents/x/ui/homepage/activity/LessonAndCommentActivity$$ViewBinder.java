/*
 * Connects LessonAndCommentActivity's tab indicator, ViewPager and toolbar to their layout ids.
 * bind looks up each one in the source as a required view and casts it to the field's type. unbind
 * clears all three fields; initViews needs them bound before it can use them.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class LessonAndCommentActivity$$ViewBinder<T extends LessonAndCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.myChildWorkPager, "field 'myChildWorkPager'");
    target.myChildWorkPager = finder.castView(view, R.id.myChildWorkPager, "field 'myChildWorkPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
    target.myChildWorkPager = null;
    target.toolbar = null;
  }
}
