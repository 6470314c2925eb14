/*
 * Binds the success screen's widgets and click handling onto a PayOrderSuccessActivity. Each field
 * is looked up as a required view and cast to its widget type. The two clickable views get
 * debounced listeners that forward to the target's onViewClick. unbind only nulls the five fields
 * and does not touch the listeners.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class PayOrderSuccessActivity$$ViewBinder<T extends PayOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.payCoins = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payCoins, "field 'payCoins'"), R.id.payCoins, "field 'payCoins'");
    // The browserOrderDetail view is fetched once and kept in view, so the same instance is both
    // stored in the field and given the click listener.
    view = (View) finder.findRequiredView(source, R.id.browserOrderDetail, "field 'browserOrderDetail' and method 'onViewClick'");
    target.browserOrderDetail = (TextView) finder.castView(view, R.id.browserOrderDetail, "field 'browserOrderDetail'");
    // The debouncing listener drops rapid repeat clicks, so one tap opens the orders list once
    // before the screen finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
    target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
    target.tvInHand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvInHand, "field 'tvInHand'"), R.id.tvInHand, "field 'tvInHand'");
    target.ivOrderStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivOrderStatus, "field 'ivOrderStatus'"), R.id.ivOrderStatus, "field 'ivOrderStatus'");
    // comeBackMain has no field on the target, so only its listener is set here and unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.comeBackMain, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.payCoins = null;
    target.browserOrderDetail = null;
    target.tvStatus = null;
    target.tvInHand = null;
    target.ivOrderStatus = null;
  }
}
