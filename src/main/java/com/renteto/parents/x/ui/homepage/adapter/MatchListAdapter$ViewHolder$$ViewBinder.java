/*
 * Copies five required text views from an item view into a MatchListAdapter.ViewHolder by resource
 * id, and clears them again on unbind. bind looks up each view with findRequiredView, which fails
 * with the quoted field name if the layout lacks that id, then casts it to the field's declared
 * type. unbind nulls the same five fields so the holder stops referring to the views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MatchListAdapter$ViewHolder$$ViewBinder<T extends MatchListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        view = finder.findRequiredView(source, R.id.tvRequire, "field 'tvRequire'");
        target.tvRequire = finder.castView(view, R.id.tvRequire, "field 'tvRequire'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields set in bind, so a field added to bind needs a matching line
        // here.
        target.tvTitle = null;
        target.tvCourseName = null;
        target.tvCourseLocation = null;
        target.tvRequire = null;
        target.tvPrice = null;
    }
}
