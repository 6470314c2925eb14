/*
 * Connects the views of one leave-record row to the fields of LeaveRecordAdapter.ViewHolder. bind
 * looks up each view by its R.id in the source, casts it to the field's type and stores it, and
 * unbind clears the same nine fields. ButterKnife.bind in the ViewHolder constructor reaches bind,
 * so the row layout must hold every ID listed here.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LeaveRecordAdapter$ViewHolder$$ViewBinder<T extends LeaveRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. The field-name string is what ButterKnife reports if the ID is
   * missing from the source or the view has another type, so a layout edit that drops or retypes
   * one of these views breaks binding for the whole row.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tvLeaveDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeaveDate, "field 'tvLeaveDate'"), R.id.tvLeaveDate, "field 'tvLeaveDate'");
    target.tvCourseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'"), R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'"), R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'"), R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.ivTeacherPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'"), R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
    target.tvLessonTeacher = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'"), R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.llRecord = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llRecord, "field 'llRecord'"), R.id.llRecord, "field 'llRecord'");
    target.tvLeaveReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeaveReason, "field 'tvLeaveReason'"), R.id.tvLeaveReason, "field 'tvLeaveReason'");
    target.tvLeaveTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeaveTime, "field 'tvLeaveTime'"), R.id.tvLeaveTime, "field 'tvLeaveTime'");
  }

  /**
   * Nulls every field bound above so the holder stops holding the row's views; a field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvLeaveDate = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCourseLocation = null;
    target.ivTeacherPhoto = null;
    target.tvLessonTeacher = null;
    target.llRecord = null;
    target.tvLeaveReason = null;
    target.tvLeaveTime = null;
  }
}
