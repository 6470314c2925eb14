/*
 * Binds the three views that LiveStreamActivity reads by id, casting each found view to its field
 * type and storing it on the target activity; unbind sets the same three fields back to null so
 * the activity stops holding the views.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class LiveStreamActivity$$ViewBinder<T extends LiveStreamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the quoted field description, so a layout
    // without any of these ids fails at that view instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.myChildWorkPager, "field 'myChildWorkPager'");
    target.myChildWorkPager = finder.castView(view, R.id.myChildWorkPager, "field 'myChildWorkPager'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.myChildWorkPager = null;
    target.ivBack = null;
  }
}
