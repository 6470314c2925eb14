/*
 * Butter Knife binder for LessonSureTipDialog's cancel and ok views. bind finds and casts both by
 * id and throws with the quoted field name if either is missing from the layout; unbind clears
 * them.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class LessonSureTipDialog$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.LessonSureTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.ok = null;
  }
}
