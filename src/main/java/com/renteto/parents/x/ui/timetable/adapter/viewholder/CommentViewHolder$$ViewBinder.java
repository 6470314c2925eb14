/*
 * Fills a CommentViewHolder's fields from its item view: bind finds each required id in source and
 * casts the view to the field's type, and unbind clears all nine fields. The holder's own code can
 * use the fields only between these two calls.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CommentViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.adapter.viewholder.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once, naming the field, if the row layout lacks that id, so a layout
   * change shows up when the row is first bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerHead = finder.castView(view, R.id.reviewerHead, "field 'reviewerHead'");
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'");
    target.reviewerName = finder.castView(view, R.id.reviewerName, "field 'reviewerName'");
    view = finder.findRequiredView(source, R.id.reviewDate, "field 'reviewDate'");
    target.reviewDate = finder.castView(view, R.id.reviewDate, "field 'reviewDate'");
    view = finder.findRequiredView(source, R.id.commentChecker, "field 'commentChecker'");
    target.commentChecker = finder.castView(view, R.id.commentChecker, "field 'commentChecker'");
    view = finder.findRequiredView(source, R.id.commentTargetName, "field 'commentTargetName'");
    target.commentTargetName = finder.castView(view, R.id.commentTargetName, "field 'commentTargetName'");
    view = finder.findRequiredView(source, R.id.starLevel, "field 'starLevel'");
    target.starLevel = finder.castView(view, R.id.starLevel, "field 'starLevel'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
    // The two dividers are kept as plain View, so no cast is needed; only their presence is
    // required.
    view = finder.findRequiredView(source, R.id.normalDivider, "field 'normalDivider'");
    target.normalDivider = view;
    view = finder.findRequiredView(source, R.id.firstDivider, "field 'firstDivider'");
    target.firstDivider = view;
  }

  /**
   * Dropping the references lets the row's views be released; the holder must not touch them
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.reviewerHead = null;
    target.reviewerName = null;
    target.reviewDate = null;
    target.commentChecker = null;
    target.commentTargetName = null;
    target.starLevel = null;
    target.commentContent = null;
    target.normalDivider = null;
    target.firstDivider = null;
  }
}
