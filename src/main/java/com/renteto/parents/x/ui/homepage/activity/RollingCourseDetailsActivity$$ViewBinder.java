/*
 * Connects the course-details activity to its inflated layout. bind looks up fifteen views by
 * resource id, casts most of them to the field's declared type and stores them in the activity's
 * package-visible fields. It also wires the back and menu icons to the activity's onViewClick.
 * unbind drops those fifteen references once the views are no longer needed.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class RollingCourseDetailsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.activity.RollingCourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_head_img = finder.castView((View) finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'"), R.id.iv_head_img, "field 'iv_head_img'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.rl_head_menu = finder.castView((View) finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'"), R.id.rl_head_menu, "field 'rl_head_menu'");
    target.sv_course_detail = finder.castView((View) finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'"), R.id.sv_course_detail, "field 'sv_course_detail'");
    // zidingyi, left and right are declared as plain View, so they are assigned directly without
    // castView.
    target.zidingyi = (View) finder.findRequiredView(source, R.id.zidingyi, "field 'zidingyi'");
    target.num = finder.castView((View) finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    target.tv_course_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'"), R.id.tv_course_title, "field 'tv_course_title'");
    target.jie = finder.castView((View) finder.findRequiredView(source, R.id.jie, "field 'jie'"), R.id.jie, "field 'jie'");
    target.flowLayout = finder.castView((View) finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
    target.count = finder.castView((View) finder.findRequiredView(source, R.id.count, "field 'count'"), R.id.count, "field 'count'");
    target.jiajian = finder.castView((View) finder.findRequiredView(source, R.id.jiajian, "field 'jiajian'"), R.id.jiajian, "field 'jiajian'");
    target.left = (View) finder.findRequiredView(source, R.id.left, "field 'left'");
    target.right = (View) finder.findRequiredView(source, R.id.right, "field 'right'");
    target.enter = finder.castView((View) finder.findRequiredView(source, R.id.enter, "field 'enter'"), R.id.enter, "field 'enter'");
    target.bottom = finder.castView((View) finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_head_img = null;
    target.title = null;
    target.rl_head_menu = null;
    target.sv_course_detail = null;
    target.zidingyi = null;
    target.num = null;
    target.tv_course_title = null;
    target.jie = null;
    target.flowLayout = null;
    target.count = null;
    target.jiajian = null;
    target.left = null;
    target.right = null;
    target.enter = null;
    target.bottom = null;
  }
}
