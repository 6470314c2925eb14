/*
 * Connects the twelve views of a teacher comment item to TeacherCommentViewHolder's fields. bind
 * searches source for each id, casts the result to the field's declared type and assigns it, and
 * unbind later nulls all twelve. The holder can only read its views between these two calls.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class TeacherCommentViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.TeacherCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so the item layout has to hold all twelve ids, including score,
   * ratingView, highPoint, needsImprovement and commentStatus. The first missing one ends bind
   * with an error naming its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids such as teacherHead, commentDate, lessonComment, lessonChild and lessonName are shared
    // with the parent comment binder. Each lookup is confined to source, so the two layouts do not
    // interfere.
    view = finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'");
    target.teacherHead = finder.castView(view, R.id.teacherHead, "field 'teacherHead'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.lessonComment, "field 'lessonComment'");
    target.lessonComment = finder.castView(view, R.id.lessonComment, "field 'lessonComment'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.ratingView, "field 'ratingView'");
    target.ratingView = finder.castView(view, R.id.ratingView, "field 'ratingView'");
    view = finder.findRequiredView(source, R.id.highPoint, "field 'highPoint'");
    target.highPoint = finder.castView(view, R.id.highPoint, "field 'highPoint'");
    view = finder.findRequiredView(source, R.id.needsImprovement, "field 'needsImprovement'");
    target.needsImprovement = finder.castView(view, R.id.needsImprovement, "field 'needsImprovement'");
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.lessonChild, "field 'lessonChild'");
    target.lessonChild = finder.castView(view, R.id.lessonChild, "field 'lessonChild'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.commentStatus, "field 'commentStatus'");
    target.commentStatus = finder.castView(view, R.id.commentStatus, "field 'commentStatus'");
  }

  /**
   * Releases every view reference in the same order as bind; keep both lists equal when fields
   * change.
   */
  @Override public void unbind(T target) {
    target.teacherHead = null;
    target.teacherName = null;
    target.commentDate = null;
    target.lessonComment = null;
    target.score = null;
    target.ratingView = null;
    target.highPoint = null;
    target.needsImprovement = null;
    target.childHead = null;
    target.lessonChild = null;
    target.lessonName = null;
    target.commentStatus = null;
  }
}
