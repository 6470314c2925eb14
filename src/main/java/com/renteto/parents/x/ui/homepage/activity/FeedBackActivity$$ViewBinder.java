/*
 * Fills FeedBackActivity's five view fields from the inflated layout and later clears them. bind
 * looks up each view by its id in source, casts it to the field's type and assigns it to target;
 * unbind sets the same five fields back to null.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recyclerView field is filled from the view with id homeworkPhoto, not from an id named
    // after the field. The quoted text names the field in the error raised when that view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = (EditText) finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = (FixedScrollView) finder.castView(view, R.id.scroller, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tvCommit, "field 'tvCommit'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind set, so after this call none of them may be used.
    target.recyclerView = null;
    target.commentContentBox = null;
    target.emptyPage = null;
    target.scroller = null;
    target.tvCommit = null;
  }
}
