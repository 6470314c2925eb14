/*
 * Fills the six TextView fields of the course view holder from its item view through ButterKnife's
 * Finder, and sets them back to null on unbind. The description string passed with each id, such
 * as field 'tvCourseName', names the field in ButterKnife's error message when a lookup or cast
 * fails.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeActiveCourseMainAdapter$HotGoodsViewHolder$$ViewBinder<T extends HopeActiveCourseMainAdapter.HotGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent from the
        // inflated layout. castView then casts the result to the field's TextView type.
        target.tvCourseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'"), R.id.tvCourseName, "field 'tvCourseName'");
        target.tvCourseDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'"), R.id.tvCourseDate, "field 'tvCourseDate'");
        target.tvCoursePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'"), R.id.tvCoursePrice, "field 'tvCoursePrice'");
        target.tvOriginPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOriginPrice, "field 'tvOriginPrice'"), R.id.tvOriginPrice, "field 'tvOriginPrice'");
        target.tvDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDown, "field 'tvDown'"),R.id.tvDown,"field 'tvDown'");
        target.status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
    }

    @Override
    public void unbind(T target) {
        // Unbind clears every field bound above, so the holder stops referring to the views.
        target.tvCourseName = null;
        target.tvCourseDate = null;
        target.tvCoursePrice = null;
        target.tvOriginPrice = null;
        target.tvDown=null;
        target.status = null;
    }
}
