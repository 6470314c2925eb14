/*
 * Looks up the required R.id.container view for a CourseDetailWebActivity, casts it to
 * LinearLayout and stores it in the activity's container field, failing at bind time if the view
 * is absent; unbind sets the field back to null.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseDetailWebActivity$$ViewBinder<T extends CourseDetailWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    }

    @Override public void unbind(T target) {
        target.container = null;
    }
}
