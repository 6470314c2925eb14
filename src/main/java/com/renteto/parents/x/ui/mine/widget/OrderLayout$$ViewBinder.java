/*
 * Butter Knife binder that fills OrderLayout's order detail fields: lesson address and name,
 * merchant, order number, creation time, pay style, the four coin views and addressOnMap. Each
 * step pairs findRequiredView, which throws naming the field when the layout lacks the id, with
 * castView, which casts to the field's declared type. unbind sets all eleven back to null.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OrderLayout$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.OrderLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
    target.lessonAddress = finder.castView(view, R.id.lessonAddress, "field 'lessonAddress'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.merchantName, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.merchantName, "field 'merchantName'");
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.orderCreated, "field 'orderCreated'");
    target.orderCreated = finder.castView(view, R.id.orderCreated, "field 'orderCreated'");
    view = finder.findRequiredView(source, R.id.orderPayStyle, "field 'orderPayStyle'");
    target.orderPayStyle = finder.castView(view, R.id.orderPayStyle, "field 'orderPayStyle'");
    // The coin views are bound one after another, each on its own. If one id is missing, bind
    // throws at that point and leaves the later fields, such as addressOnMap, unset.
    view = finder.findRequiredView(source, R.id.lessonCoins, "field 'lessonCoins'");
    target.lessonCoins = finder.castView(view, R.id.lessonCoins, "field 'lessonCoins'");
    view = finder.findRequiredView(source, R.id.discountCoins, "field 'discountCoins'");
    target.discountCoins = finder.castView(view, R.id.discountCoins, "field 'discountCoins'");
    view = finder.findRequiredView(source, R.id.coinsSum, "field 'coinsSum'");
    target.coinsSum = finder.castView(view, R.id.coinsSum, "field 'coinsSum'");
    view = finder.findRequiredView(source, R.id.booksCoins, "field 'booksCoins'");
    target.booksCoins = finder.castView(view, R.id.booksCoins, "field 'booksCoins'");
    view = finder.findRequiredView(source, R.id.addressOnMap, "field 'addressOnMap'");
    target.addressOnMap = finder.castView(view, R.id.addressOnMap, "field 'addressOnMap'");
  }

  /**
   * Clearing the fields lets the eleven views be released after unbind, even while the OrderLayout
   * itself is still referenced. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.lessonAddress = null;
    target.lessonName = null;
    target.merchantName = null;
    target.orderNumber = null;
    target.orderCreated = null;
    target.orderPayStyle = null;
    target.lessonCoins = null;
    target.discountCoins = null;
    target.coinsSum = null;
    target.booksCoins = null;
    target.addressOnMap = null;
  }
}
