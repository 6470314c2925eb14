/*
 * Connects the five views of a comment-layout row to the matching fields of
 * ChildWorkAdapter.ChildWorkCommentViewHolder, and clears them again. bind looks up each id in the
 * source view and casts it to the field's type, failing with the quoted field name if the layout
 * lacks that id. unbind sets the same five fields back to null.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildWorkAdapter$ChildWorkCommentViewHolder$$ViewBinder<T extends ChildWorkAdapter.ChildWorkCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childPhoto, "field 'childPhoto'");
    // castView assigns to the field's declared type, so a layout view of another class under this
    // id fails here rather than later in onBind.
    target.childPhoto = finder.castView(view, R.id.childPhoto, "field 'childPhoto'");
    view = finder.findRequiredView(source, R.id.workLesson, "field 'workLesson'");
    target.workLesson = finder.castView(view, R.id.workLesson, "field 'workLesson'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.commentText, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.commentText, "field 'commentText'");
  }

  @Override public void unbind(T target) {
    target.childPhoto = null;
    target.workLesson = null;
    target.childName = null;
    target.commentDate = null;
    target.commentText = null;
  }
}
