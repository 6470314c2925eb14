/*
 * Connects a MineTempleteFourthFragment to the views in its layout. bind looks up each view by
 * resource id through the ButterKnife Finder, casts it to the field's type and stores it on the
 * target, and unbind clears the same fields. The ids match the fragment's @Bind annotations, and
 * findRequiredView fails when an id is absent from the layout. The two order-status text views
 * also get click listeners that forward to the target's onClick, which picks its action by the
 * clicked view's id.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineTempleteFourthFragment$$ViewBinder<T extends com.renteto.parents.x.ui.mine.fragment.MineTempleteFourthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.<CircleImageView>castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.visitorHead, "field 'visitorHead'");
    target.visitorHead = finder.<ImageView>castView(view, R.id.visitorHead, "field 'visitorHead'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.<TextView>castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = finder.<Button>castView(view, R.id.register, "field 'register'");
    view = finder.findRequiredView(source, R.id.visitorArea, "field 'visitorArea'");
    target.visitorArea = finder.<LinearLayout>castView(view, R.id.visitorArea, "field 'visitorArea'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.<TextView>castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.<TextView>castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.userArea, "field 'userArea'");
    target.userArea = finder.<LinearLayout>castView(view, R.id.userArea, "field 'userArea'");
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'onClick'");
    target.tv_wait_pay = finder.<TextView>castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap opens only one screen. Both listeners pass the view itself on, so onClick can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_paid, "field 'tv_wait_paid' and method 'onClick'");
    target.tv_wait_paid = finder.<TextView>castView(view, R.id.tv_wait_paid, "field 'tv_wait_paid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name differs from the id: the layout id is functions, while the field is
    // functionListView.
    view = finder.findRequiredView(source, R.id.functions, "field 'functionListView'");
    target.functionListView = finder.<FixedListView>castView(view, R.id.functions, "field 'functionListView'");
  }

  @Override
  public void unbind(T target) {
    target.head = null;
    target.visitorHead = null;
    target.login = null;
    target.register = null;
    target.visitorArea = null;
    target.userName = null;
    target.balance = null;
    target.userArea = null;
    target.tv_wait_pay = null;
    target.tv_wait_paid = null;
    target.functionListView = null;
  }
}
