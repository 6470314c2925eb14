/*
 * Binds and releases AddPayCardActivity's two views. bind finds cardView and addNewCard by id in
 * the source and casts them onto the target's fields, and unbind sets both fields back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.utils.background.view.BLLinearLayout;

public class AddPayCardActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AddPayCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the id is absent, and castView uses the
    // same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = (RecyclerView) finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.addNewCard, "field 'addNewCard'");
    target.addNewCard = (BLLinearLayout) finder.castView(view, R.id.addNewCard, "field 'addNewCard'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the target stop holding the views after unbind.
    target.cardView = null;
    target.addNewCard = null;
  }
}
