/*
 * Binds a teacher row's views by id into CampusTeacherVH's fields through the Butter Knife finder,
 * and unbind clears the same fields; both methods must name the same fields.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CampusTeacherVH$$ViewBinder<T extends CampusTeacherVH> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a mismatched view type stops binding with an IllegalStateException that names
   * the quoted field, and the fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // starLevelBar goes through castView like the text views, so its layout view must be of the
    // field's widget type.
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.teachYearAndCommentCounter, "field 'teachYearAndCommentCounter'");
    target.teachYearAndCommentCounter = finder.castView(view, R.id.teachYearAndCommentCounter, "field 'teachYearAndCommentCounter'");
    view = finder.findRequiredView(source, R.id.courses, "field 'courses'");
    target.courses = finder.castView(view, R.id.courses, "field 'courses'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
  }

  /**
   * Nulls all six fields set in bind, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.starLevelBar = null;
    target.teachYearAndCommentCounter = null;
    target.courses = null;
    target.introduce = null;
  }
}
