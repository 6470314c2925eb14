/*
 * Looks up five views inside source, casts each to its QuitApplyVH field's type and stores it
 * there; unbind sets the five fields to null again.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class QuitApplyVH$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyVH> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing packageName, quitApply, noteText, actionLayout or orders id makes findRequiredView
   * fail with the quoted field text. A layout without actionLayout therefore cannot be bound to
   * this holder as it stands.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.packageName, "field 'packageName'");
    target.packageName = finder.castView(view, R.id.packageName, "field 'packageName'");
    view = finder.findRequiredView(source, R.id.quitApply, "field 'quitApply'");
    target.quitApply = finder.castView(view, R.id.quitApply, "field 'quitApply'");
    view = finder.findRequiredView(source, R.id.noteText, "field 'noteText'");
    target.noteText = finder.castView(view, R.id.noteText, "field 'noteText'");
    view = finder.findRequiredView(source, R.id.actionLayout, "field 'actionLayout'");
    target.actionLayout = finder.castView(view, R.id.actionLayout, "field 'actionLayout'");
    view = finder.findRequiredView(source, R.id.orders, "field 'orders'");
    target.orders = finder.castView(view, R.id.orders, "field 'orders'");
  }

  /**
   * Every field bind assigns is reset here.
   */
  @Override public void unbind(T target) {
    target.packageName = null;
    target.quitApply = null;
    target.noteText = null;
    target.actionLayout = null;
    target.orders = null;
  }
}
