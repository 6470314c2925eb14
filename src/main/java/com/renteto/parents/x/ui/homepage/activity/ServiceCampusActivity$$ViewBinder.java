/*
 * Binds the four view fields of ServiceCampusActivity by id. bind finds each view as a required
 * view, casts it to the field's type and stores it on the target. unbind nulls the same four
 * fields, so the activity keeps no view references afterwards.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class ServiceCampusActivity$$ViewBinder<T extends ServiceCampusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field description is used in the error ButterKnife raises when the id is missing or
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = (ListView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
        view = finder.findRequiredView(source, R.id.location, "field 'location'");
        target.location = (TextView) finder.castView(view, R.id.location, "field 'location'");
    }

    @Override
    public void unbind(T target) {
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.emptyPage = null;
        target.location = null;
    }
}
