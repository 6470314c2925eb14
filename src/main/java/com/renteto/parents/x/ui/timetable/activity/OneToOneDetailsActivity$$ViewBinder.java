/*
 * Fills the activity's view fields from a layout source through a ButterKnife finder, and clears
 * them again on unbind. For each of nineteen fields, bind looks up the view by resource id, casts
 * it to the field's declared type and stores it on the target. The back arrow also gets a click
 * listener that forwards to the activity's onViewClick. unbind sets the same nineteen fields back
 * to null, so bind must run before the activity touches any of them.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import com.renteto.parents.x.R;

public class OneToOneDetailsActivity$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when the id is absent from the source. The
   * description string names the field in that failure, so a layout missing any of these ids
   * breaks binding at once.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'");
    // castView casts to the field's declared type, inferred from the assignment. A layout element
    // of another type makes binding fail with the same description.
    target.iv_head_img = finder.castView(view, R.id.iv_head_img, "field 'iv_head_img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.oFlowLayout, "field 'oFlowLayout'");
    target.oFlowLayout = finder.castView(view, R.id.oFlowLayout, "field 'oFlowLayout'");
    view = finder.findRequiredView(source, R.id.goumai, "field 'goumai'");
    target.goumai = finder.castView(view, R.id.goumai, "field 'goumai'");
    view = finder.findRequiredView(source, R.id.jie, "field 'jie'");
    target.jie = finder.castView(view, R.id.jie, "field 'jie'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.enter, "field 'enter'");
    target.enter = finder.castView(view, R.id.enter, "field 'enter'");
    view = finder.findRequiredView(source, R.id.showKeModel, "field 'showKeModel'");
    target.showKeModel = finder.castView(view, R.id.showKeModel, "field 'showKeModel'");
    view = finder.findRequiredView(source, R.id.selectKeShi, "field 'selectKeShi'");
    target.selectKeShi = finder.castView(view, R.id.selectKeShi, "field 'selectKeShi'");
    view = finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'");
    target.rl_head_menu = finder.castView(view, R.id.rl_head_menu, "field 'rl_head_menu'");
    view = finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'");
    target.sv_course_detail = finder.castView(view, R.id.sv_course_detail, "field 'sv_course_detail'");
    // The description names both the field and the method because this one view backs the iv_back
    // field and also the click handler.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on back reaches
    // onViewClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onViewClick(clicked);
        }
      });
    // zidingyi, left and right are declared as plain View in the activity, so they are stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.zidingyi, "field 'zidingyi'");
    target.zidingyi = view;
    view = finder.findRequiredView(source, R.id.jiajian, "field 'jiajian'");
    target.jiajian = finder.castView(view, R.id.jiajian, "field 'jiajian'");
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'");
    target.tv_course_title = finder.castView(view, R.id.tv_course_title, "field 'tv_course_title'");
  }

  /**
   * The click listener set on iv_back during bind stays on the view; only the activity's
   * references are dropped.
   */
  @Override public void unbind(T target) {
    target.iv_head_img = null;
    target.title = null;
    target.oFlowLayout = null;
    target.goumai = null;
    target.jie = null;
    target.count = null;
    target.enter = null;
    target.showKeModel = null;
    target.selectKeShi = null;
    target.rl_head_menu = null;
    target.sv_course_detail = null;
    target.iv_back = null;
    target.zidingyi = null;
    target.jiajian = null;
    target.left = null;
    target.right = null;
    target.num = null;
    target.bottom = null;
    target.tv_course_title = null;
  }
}
