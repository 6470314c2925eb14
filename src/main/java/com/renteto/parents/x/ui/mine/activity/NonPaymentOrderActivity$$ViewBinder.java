/*
 * Finds the eleven views that NonPaymentOrderActivity declares with @Bind, stores each in its
 * field, and clears them all in unbind. No click listeners are installed here; bind only assigns
 * fields.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class NonPaymentOrderActivity$$ViewBinder<T extends NonPaymentOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of the eleven ids fails at bind
   * time with the quoted field description. castView then converts the view to the field's
   * declared type, for example ToolbarWrapper for toolbar and ListView for swipeTarget.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabIndicator, "field 'tabIndicator'");
    target.tabIndicator = finder.castView(view, R.id.tabIndicator, "field 'tabIndicator'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.gifRunner, "field 'gifRunner'");
    target.gifRunner = finder.castView(view, R.id.gifRunner, "field 'gifRunner'");
    view = finder.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh'");
    target.tvRefresh = finder.castView(view, R.id.tvRefresh, "field 'tvRefresh'");
    // The id is swipe_target while the field is swipeTarget; the description string quotes the
    // field name.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.ivSuccess, "field 'ivSuccess'");
    view = finder.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tvLoadMore, "field 'tvLoadMore'");
    // The SwipeToLoadLayout is bound last, after views such as swipeTarget; since each assignment
    // stands alone, the order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Nulls the same eleven fields that bind set, releasing the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tabIndicator = null;
    target.emptyPage = null;
    target.ivArrow = null;
    target.gifRunner = null;
    target.tvRefresh = null;
    target.swipeTarget = null;
    target.progressbar = null;
    target.ivSuccess = null;
    target.tvLoadMore = null;
    target.swipeToLoadLayout = null;
  }
}
