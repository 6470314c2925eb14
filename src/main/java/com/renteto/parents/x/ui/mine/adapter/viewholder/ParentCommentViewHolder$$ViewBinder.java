/*
 * Connects the views of one parent comment item to ParentCommentViewHolder's fields. bind looks up
 * each of the twelve ids inside source, casts the found view to the type of the matching field and
 * stores it on the holder. unbind sets those twelve fields back to null, so the holder's fields
 * are only usable between a bind and the next unbind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ParentCommentViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.ParentCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from source, findRequiredView fails at once with
   * a message built from the quoted field text, and the fields after it stay unassigned. Lookups
   * are scoped to source, so the same ids may appear in other item layouts.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view serves every lookup. castView takes its target type from the field it is
    // assigned to, so a field whose type no longer matches its layout view makes bind fail here
    // rather than later.
    view = finder.findRequiredView(source, R.id.userHead, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.userHead, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.lessonComment, "field 'lessonComment'");
    target.lessonComment = finder.castView(view, R.id.lessonComment, "field 'lessonComment'");
    view = finder.findRequiredView(source, R.id.teacherHead, "field 'teacherHead'");
    target.teacherHead = finder.castView(view, R.id.teacherHead, "field 'teacherHead'");
    view = finder.findRequiredView(source, R.id.lessonTeacher, "field 'lessonTeacher'");
    target.lessonTeacher = finder.castView(view, R.id.lessonTeacher, "field 'lessonTeacher'");
    view = finder.findRequiredView(source, R.id.lessonDate, "field 'lessonDate'");
    target.lessonDate = finder.castView(view, R.id.lessonDate, "field 'lessonDate'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.lessonChild, "field 'lessonChild'");
    target.lessonChild = finder.castView(view, R.id.lessonChild, "field 'lessonChild'");
    view = finder.findRequiredView(source, R.id.modifyContainer, "field 'modifyContainer'");
    target.modifyContainer = finder.castView(view, R.id.modifyContainer, "field 'modifyContainer'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
  }

  /**
   * Drops every reference bind stored, field for field. A field added to bind must also be cleared
   * here, or the holder keeps that view.
   */
  @Override public void unbind(T target) {
    target.userHead = null;
    target.userName = null;
    target.commentDate = null;
    target.starLevelBar = null;
    target.lessonComment = null;
    target.teacherHead = null;
    target.lessonTeacher = null;
    target.lessonDate = null;
    target.lessonName = null;
    target.lessonChild = null;
    target.modifyContainer = null;
    target.comment = null;
  }
}
