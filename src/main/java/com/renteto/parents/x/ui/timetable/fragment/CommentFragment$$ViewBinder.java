/*
 * Binds the empty-page layout, the comment ListView and the SwipeToLoadLayout of a CommentFragment
 * to its fields by resource id, and clears them on unbind.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class CommentFragment$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.fragment.CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup requires the id to be in the layout and the view to match the field type, and a
    // mismatch stops binding with an error rather than leaving a null field.
    target.emptyPage = finder.castView(finder.<EmptyPageLayout>findRequiredView(source, R.id.emptyPage, "field 'emptyPage'"), R.id.emptyPage, "field 'emptyPage'");
    target.swipeTarget = finder.castView(finder.<ListView>findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.swipeToLoadLayout = finder.castView(finder.<SwipeToLoadLayout>findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all three fields releases the views after the fragment's view is gone.
    target.emptyPage = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
