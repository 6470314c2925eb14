/*
 * Binds the six text views of a recorded course card holder by id into the matching fields, and
 * sets all six back to null on unbind. findRequiredView makes a missing id fail during binding, so
 * a field is not silently left null. The quoted field name is used in that failure's message.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeOnlineCourseMainAdapter$HotGoodsViewHolder$$ViewBinder<T extends HopeOnlineCourseMainAdapter.HotGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.tvOriginPrice, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tvOriginPrice, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
  }

  /**
   * Dropping these references on unbind means the holder no longer keeps the card's views
   * reachable.
   */
  @Override public void unbind(T target) {
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCoursePrice = null;
    target.tvOriginPrice = null;
    target.status = null;
    target.tv_des = null;
  }
}
