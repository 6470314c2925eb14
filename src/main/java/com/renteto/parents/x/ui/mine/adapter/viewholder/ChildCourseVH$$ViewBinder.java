/*
 * Binds the fifteen views of one child-course row to the holder's fields, looking each up by id
 * under the row view. They cover the child, lesson, class hour, attendance and finish-time
 * details. Binding stops at the first id that is missing or of the wrong type. unbind nulls all
 * fifteen fields so the holder keeps no references to the row's views.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ChildCourseVH$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.ChildCourseVH> implements ButterKnife.ViewBinder<T> {
  /**
   * The row layout must contain every id bound here; required lookups throw rather than leave a
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.lessonStatus, "field 'lessonStatus'");
    target.lessonStatus = finder.castView(view, R.id.lessonStatus, "field 'lessonStatus'");
    view = finder.findRequiredView(source, R.id.nextLesson, "field 'nextLesson'");
    target.nextLesson = finder.castView(view, R.id.nextLesson, "field 'nextLesson'");
    view = finder.findRequiredView(source, R.id.lessonAddress, "field 'lessonAddress'");
    target.lessonAddress = finder.castView(view, R.id.lessonAddress, "field 'lessonAddress'");
    // The three class-hour fields, buyClassHour, useClassHour and surplusClassHour, are bound one
    // after another, and each needs its own id in the layout.
    view = finder.findRequiredView(source, R.id.buyClassHour, "field 'buyClassHour'");
    target.buyClassHour = finder.castView(view, R.id.buyClassHour, "field 'buyClassHour'");
    view = finder.findRequiredView(source, R.id.useClassHour, "field 'useClassHour'");
    target.useClassHour = finder.castView(view, R.id.useClassHour, "field 'useClassHour'");
    view = finder.findRequiredView(source, R.id.surplusClassHour, "field 'surplusClassHour'");
    target.surplusClassHour = finder.castView(view, R.id.surplusClassHour, "field 'surplusClassHour'");
    // The comment id is looked up under this row's view only, so a same-named id elsewhere on
    // screen is not used.
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.classRoom, "field 'classRoom'");
    target.classRoom = finder.castView(view, R.id.classRoom, "field 'classRoom'");
    view = finder.findRequiredView(source, R.id.attendanceInfo, "field 'attendanceInfo'");
    target.attendanceInfo = finder.castView(view, R.id.attendanceInfo, "field 'attendanceInfo'");
    // otoLessonLayout and tvOtoTip are bound as separate fields from separate ids, so neither is
    // reached through the other.
    view = finder.findRequiredView(source, R.id.otoLessonLayout, "field 'otoLessonLayout'");
    target.otoLessonLayout = finder.castView(view, R.id.otoLessonLayout, "field 'otoLessonLayout'");
    view = finder.findRequiredView(source, R.id.tvOtoTip, "field 'tvOtoTip'");
    target.tvOtoTip = finder.castView(view, R.id.tvOtoTip, "field 'tvOtoTip'");
    view = finder.findRequiredView(source, R.id.tvStudentName, "field 'tvStudentName'");
    target.tvStudentName = finder.castView(view, R.id.tvStudentName, "field 'tvStudentName'");
    // finishTime is bound last, so any earlier failure leaves it unset while the fields before it
    // hold views.
    view = finder.findRequiredView(source, R.id.finishTime, "field 'finishTime'");
    target.finishTime = finder.castView(view, R.id.finishTime, "field 'finishTime'");
  }

  /**
   * Fields are cleared in the same order they were bound; every field bound above must be reset
   * here.
   */
  @Override public void unbind(T target) {
    target.childHead = null;
    target.lessonName = null;
    target.lessonStatus = null;
    target.nextLesson = null;
    target.lessonAddress = null;
    target.buyClassHour = null;
    target.useClassHour = null;
    target.surplusClassHour = null;
    target.comment = null;
    target.classRoom = null;
    target.attendanceInfo = null;
    target.otoLessonLayout = null;
    target.tvOtoTip = null;
    target.tvStudentName = null;
    target.finishTime = null;
  }
}
