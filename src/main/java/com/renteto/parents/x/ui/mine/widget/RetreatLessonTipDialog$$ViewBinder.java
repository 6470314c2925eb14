/*
 * Butter Knife binder for RetreatLessonTipDialog. It binds retreatCoins, the child's name, the
 * surplus lessons text, the cancel and ok views and a second view retreatCoins2; unbind clears all
 * six.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class RetreatLessonTipDialog$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.RetreatLessonTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.retreatCoins, "field 'retreatCoins'");
    target.retreatCoins = finder.castView(view, R.id.retreatCoins, "field 'retreatCoins'");
    view = finder.findRequiredView(source, R.id.lessonChildName, "field 'lessonChildName'");
    target.lessonChildName = finder.castView(view, R.id.lessonChildName, "field 'lessonChildName'");
    view = finder.findRequiredView(source, R.id.surplusLessons, "field 'surplusLessons'");
    target.surplusLessons = finder.castView(view, R.id.surplusLessons, "field 'surplusLessons'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    // retreatCoins2 has its own id and field, separate from retreatCoins. Because it is bound
    // last, a layout without it still makes bind throw, but only after every other field has been
    // set.
    view = finder.findRequiredView(source, R.id.retreatCoins2, "field 'retreatCoins2'");
    target.retreatCoins2 = finder.castView(view, R.id.retreatCoins2, "field 'retreatCoins2'");
  }

  @Override public void unbind(T target) {
    target.retreatCoins = null;
    target.lessonChildName = null;
    target.surplusLessons = null;
    target.cancel = null;
    target.ok = null;
    target.retreatCoins2 = null;
  }
}
