/*
 * Connects a MineTempleteFifthFragment to its layout for ButterKnife. bind finds each required
 * view by id, casts it into the matching target field, and attaches debounced click listeners to
 * the myOrder and shopCar views that forward to target.onClick. unbind clears the fields but
 * leaves the listeners in place.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class MineTempleteFifthFragment$$ViewBinder<T extends MineTempleteFifthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source layout, and castView converts
    // the view to the field's declared type. A layout without any one of these ids therefore fails
    // binding.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.visitorHead, "field 'visitorHead'");
    target.visitorHead = finder.castView(view, R.id.visitorHead, "field 'visitorHead'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view = finder.findRequiredView(source, R.id.visitorArea, "field 'visitorArea'");
    target.visitorArea = finder.castView(view, R.id.visitorArea, "field 'visitorArea'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.userArea, "field 'userArea'");
    target.userArea = finder.castView(view, R.id.userArea, "field 'userArea'");
    view = finder.findRequiredView(source, R.id.functions, "field 'functionListView'");
    target.functionListView = finder.castView(view, R.id.functions, "field 'functionListView'");
    view = finder.findRequiredView(source, R.id.iv_shopcar, "field 'iv_shopcar'");
    target.iv_shopcar = finder.castView(view, R.id.iv_shopcar, "field 'iv_shopcar'");
    // myOrder and shopCar are not stored in fields. Only their listeners are set, and both call
    // the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.myOrder, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once these fields are null, any late callback in the fragment that touches a view must
    // null-check it, as the avatar load callbacks do with head.
    target.head = null;
    target.visitorHead = null;
    target.login = null;
    target.register = null;
    target.visitorArea = null;
    target.userName = null;
    target.balance = null;
    target.userArea = null;
    target.functionListView = null;
    target.iv_shopcar = null;
  }
}
