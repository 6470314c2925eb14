/*
 * Fills the activity's container field with the view having id container, cast to LinearLayout,
 * and clears it in unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class NewsListActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.NewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    // The explicit LinearLayout cast on top of castView means a container of another view type
    // fails at this line.
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
