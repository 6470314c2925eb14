/*
 * Connects an order-details screen to its layout. bind looks up each required view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. For the
 * pay and cancel buttons it also installs click listeners that call the target's onViewClick.
 * unbind clears the same fields afterwards so the target stops holding view references. bind must
 * run after the layout has been set on the source and before the target reads any of these fields.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.widget.OrderHeaderLayout;

/**
 * The bound on T lets one binder serve the activity or any subclass, because every field written
 * here is declared on MyOrderDetailsActivity and is reachable from this package.
 */
public class MyOrderDetailsActivity$$ViewBinder<T extends MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and its error message names the
    // quoted description; castView reports a type mismatch using the same text.
    view = finder.findRequiredView(source, R.id.rcyCourseView, "field 'rcyCourseView'");
    target.rcyCourseView = finder.castView(view, R.id.rcyCourseView, "field 'rcyCourseView'");
    view = finder.findRequiredView(source, R.id.tv_quit_query, "field 'tv_quit_query'");
    target.tv_quit_query = finder.castView(view, R.id.tv_quit_query, "field 'tv_quit_query'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.orderHeader, "field 'orderHeader'");
    target.orderHeader = finder.castView(view, R.id.orderHeader, "field 'orderHeader'");
    view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tv_order_create_time'");
    target.tv_order_create_time = finder.castView(view, R.id.tv_order_create_time, "field 'tv_order_create_time'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_method, "field 'tv_order_pay_method'");
    target.tv_order_pay_method = finder.castView(view, R.id.tv_order_pay_method, "field 'tv_order_pay_method'");
    view = finder.findRequiredView(source, R.id.tv_order_tradeNo, "field 'tv_order_tradeNo'");
    target.tv_order_tradeNo = finder.castView(view, R.id.tv_order_tradeNo, "field 'tv_order_tradeNo'");
    view = finder.findRequiredView(source, R.id.tvTradeNo, "field 'tvTradeNo'");
    target.tvTradeNo = finder.castView(view, R.id.tvTradeNo, "field 'tvTradeNo'");
    view = finder.findRequiredView(source, R.id.tvOriPrice, "field 'tvOriPrice'");
    target.tvOriPrice = finder.castView(view, R.id.tvOriPrice, "field 'tvOriPrice'");
    view = finder.findRequiredView(source, R.id.tvDisPrice, "field 'tvDisPrice'");
    target.tvDisPrice = finder.castView(view, R.id.tvDisPrice, "field 'tvDisPrice'");
    view = finder.findRequiredView(source, R.id.tvRealPrice, "field 'tvRealPrice'");
    target.tvRealPrice = finder.castView(view, R.id.tvRealPrice, "field 'tvRealPrice'");
    view = finder.findRequiredView(source, R.id.ll_actionBar, "field 'll_actionBar'");
    target.ll_actionBar = finder.castView(view, R.id.ll_actionBar, "field 'll_actionBar'");
    view = finder.findRequiredView(source, R.id.actionLayout, "field 'actionLayout'");
    target.actionLayout = finder.castView(view, R.id.actionLayout, "field 'actionLayout'");
    // The description names both the field and the handler because this one lookup feeds the field
    // assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.tvPayOrder, "field 'tvPayOrder' and method 'onViewClick'");
    target.tvPayOrder = finder.castView(view, R.id.tvPayOrder, "field 'tvPayOrder'");
    // A debouncing listener drops a tap that arrives before the previous one has been handled, so
    // a quick double tap reaches onViewClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both listeners pass the tapped view through, and onViewClick tells the two buttons
          // apart by its id.
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClick'");
    target.tvCancelOrder = finder.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners stay on the views and still refer to the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.rcyCourseView = null;
    target.tv_quit_query = null;
    target.tv_evaluate = null;
    target.orderHeader = null;
    target.tv_order_create_time = null;
    target.tv_order_pay_method = null;
    target.tv_order_tradeNo = null;
    target.tvTradeNo = null;
    target.tvOriPrice = null;
    target.tvDisPrice = null;
    target.tvRealPrice = null;
    target.ll_actionBar = null;
    target.actionLayout = null;
    target.tvPayOrder = null;
    target.tvCancelOrder = null;
  }
}
