/*
 * Butter Knife binder for OrderHeaderLayout's order status views: paying, canceled, evaluating,
 * paid, exitLesson and inHand. They are bound in that order and cleared in the same order by
 * unbind.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OrderHeaderLayout$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.OrderHeaderLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.paying, "field 'paying'");
    target.paying = finder.castView(view, R.id.paying, "field 'paying'");
    view = finder.findRequiredView(source, R.id.canceled, "field 'canceled'");
    target.canceled = finder.castView(view, R.id.canceled, "field 'canceled'");
    view = finder.findRequiredView(source, R.id.evaluating, "field 'evaluating'");
    target.evaluating = finder.castView(view, R.id.evaluating, "field 'evaluating'");
    // The field paid is looked up under the id paied. The description string names the field, so a
    // missing view is reported as field 'paid' rather than by its id.
    view = finder.findRequiredView(source, R.id.paied, "field 'paid'");
    target.paid = finder.castView(view, R.id.paied, "field 'paid'");
    view = finder.findRequiredView(source, R.id.exitLesson, "field 'exitLesson'");
    target.exitLesson = finder.castView(view, R.id.exitLesson, "field 'exitLesson'");
    view = finder.findRequiredView(source, R.id.inHand, "field 'inHand'");
    target.inHand = finder.castView(view, R.id.inHand, "field 'inHand'");
  }

  @Override public void unbind(T target) {
    target.paying = null;
    target.canceled = null;
    target.evaluating = null;
    target.paid = null;
    target.exitLesson = null;
    target.inHand = null;
  }
}
