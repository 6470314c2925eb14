/*
 * Binds BranchCampusActivity's swipe_target list and sideBar fields and routes clicks on the
 * search view to onViewClick; each lookup fails if its view is missing. unbind clears the two
 * fields.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.WaveSideBar;

public class BranchCampusActivity$$ViewBinder<T extends BranchCampusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.side_bar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.search, "method 'onViewClick'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending in the same frame, so one tap opens the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.swipe_target = null;
    target.sideBar = null;
  }
}
