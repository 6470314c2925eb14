/*
 * Connects the teacher comment page's score, count, filter and list views to the fragment's
 * fields. bind looks up each required view by id and casts it to the field's declared type. A
 * missing id or a wrong view type therefore fails at bind time rather than later in the fragment.
 * unbind sets all fourteen fields to null, and the fragment must not use them until it is bound
 * again.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class TeacherCommentPageFragment$$ViewBinder<T extends TeacherCommentPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.gradeCounter = finder.castView((View) finder.findRequiredView(source, R.id.gradeCounter, "field 'gradeCounter'"), R.id.gradeCounter, "field 'gradeCounter'");
    target.starLevel = finder.castView((View) finder.findRequiredView(source, R.id.starLevel, "field 'starLevel'"), R.id.starLevel, "field 'starLevel'");
    target.commentCounter = finder.castView((View) finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'"), R.id.commentCounter, "field 'commentCounter'");
    target.courseStarLevel = finder.castView((View) finder.findRequiredView(source, R.id.courseStarLevel, "field 'courseStarLevel'"), R.id.courseStarLevel, "field 'courseStarLevel'");
    target.serviceStarLevel = finder.castView((View) finder.findRequiredView(source, R.id.serviceStarLevel, "field 'serviceStarLevel'"), R.id.serviceStarLevel, "field 'serviceStarLevel'");
    target.teachingLevelBar = finder.castView((View) finder.findRequiredView(source, R.id.teachingLevelBar, "field 'teachingLevelBar'"), R.id.teachingLevelBar, "field 'teachingLevelBar'");
    // The comments field is bound to the view with id swipe_target, not to an id named after the
    // field.
    target.comments = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'comments'"), R.id.swipe_target, "field 'comments'");
    target.emptyPage = finder.castView((View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'"), R.id.emptyPage, "field 'emptyPage'");
    // The all filter and the three counter views are bound here. The fragment subscribes to their
    // clicks itself.
    target.allAppraise = finder.castView((View) finder.findRequiredView(source, R.id.allAppraise, "field 'allAppraise'"), R.id.allAppraise, "field 'allAppraise'");
    target.kindAppraiseCounter = finder.castView((View) finder.findRequiredView(source, R.id.kindAppraiseCounter, "field 'kindAppraiseCounter'"), R.id.kindAppraiseCounter, "field 'kindAppraiseCounter'");
    target.averageAppraiseCounter = finder.castView((View) finder.findRequiredView(source, R.id.averageAppraiseCounter, "field 'averageAppraiseCounter'"), R.id.averageAppraiseCounter, "field 'averageAppraiseCounter'");
    target.violentAppraiseCounter = finder.castView((View) finder.findRequiredView(source, R.id.violentAppraiseCounter, "field 'violentAppraiseCounter'"), R.id.violentAppraiseCounter, "field 'violentAppraiseCounter'");
    target.scroller = finder.castView((View) finder.findRequiredView(source, R.id.scroller, "field 'scroller'"), R.id.scroller, "field 'scroller'");
    // The header is kept as a plain View, so no cast is applied.
    target.header = finder.findRequiredView(source, R.id.header, "field 'header'");
  }

  /**
   * Clears the same fourteen references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.gradeCounter = null;
    target.starLevel = null;
    target.commentCounter = null;
    target.courseStarLevel = null;
    target.serviceStarLevel = null;
    target.teachingLevelBar = null;
    target.comments = null;
    target.emptyPage = null;
    target.allAppraise = null;
    target.kindAppraiseCounter = null;
    target.averageAppraiseCounter = null;
    target.violentAppraiseCounter = null;
    target.scroller = null;
    target.header = null;
  }
}
