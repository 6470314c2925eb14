/*
 * ButterKnife binder for ArtExamDetailWebActivity: bind finds R.id.container in source and stores
 * it in the container field, failing if that view is absent, and unbind sets the field back to
 * null.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ArtExamDetailWebActivity$$ViewBinder<T extends ArtExamDetailWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        target.container = null;
    }
}
