/*
 * Fills the holder's teacher photo ImageView and seven TextViews from the item view through
 * ButterKnife's Finder, and sets all eight back to null on unbind. The description string with
 * each id names the field in the error when a view is missing or of the wrong type.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtCourseMainAdapter$HotGoodsViewHolder$$ViewBinder<T extends HopeArtCourseMainAdapter.HotGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if ivTeacherPhoto is absent from the layout. castView casts the
        // view to ImageView, while the remaining lookups cast to TextView.
        target.ivTeacherPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'"), R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
        target.tvLessonTeacher = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'"), R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
        target.tvCourseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'"), R.id.tvCourseName, "field 'tvCourseName'");
        target.tvCourseDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'"), R.id.tvCourseDate, "field 'tvCourseDate'");
        target.tvCoursePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'"), R.id.tvCoursePrice, "field 'tvCoursePrice'");
        target.tvCourseLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'"), R.id.tvCourseLocation, "field 'tvCourseLocation'");
        target.tvCourseCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'"), R.id.tvCourseCount, "field 'tvCourseCount'");
        target.tvCourseOverplus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseOverplus, "field 'tvCourseOverplus'"), R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
    }

    @Override
    public void unbind(T target) {
        // Drops every view reference bound above so the holder no longer keeps them.
        target.ivTeacherPhoto = null;
        target.tvLessonTeacher = null;
        target.tvCourseName = null;
        target.tvCourseDate = null;
        target.tvCoursePrice = null;
        target.tvCourseLocation = null;
        target.tvCourseCount = null;
        target.tvCourseOverplus = null;
    }
}
