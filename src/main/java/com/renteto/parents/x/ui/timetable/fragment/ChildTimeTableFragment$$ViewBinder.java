/*
 * Looks up the two views of a ChildTimeTableFragment by resource id and stores them in its fields.
 * On unbind it sets those fields back to null.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ChildTimeTableFragment$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.fragment.ChildTimeTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from the source layout, and castView checks the
    // found view against the field's type, so a layout without either view stops binding with an
    // error.
    target.noTimeTableTip = finder.castView(finder.<TextView>findRequiredView(source, R.id.noTimeTableTip, "field 'noTimeTableTip'"), R.id.noTimeTableTip, "field 'noTimeTableTip'");
    target.swipeTarget = finder.castView(finder.<RecyclerView>findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views, so they are not held after
    // the view hierarchy is gone.
    target.noTimeTableTip = null;
    target.swipeTarget = null;
  }
}
