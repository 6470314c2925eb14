/*
 * Connects MyArtCourseActivity's three layout-bound fields to their views and clears them again.
 * bind looks up each id as a required view, so a layout without emptyPage, swipe_target or
 * swipeToLoadLayout fails at bind time instead of leaving a null field. castView checks each
 * view's type against its field.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class MyArtCourseActivity$$ViewBinder<T extends MyArtCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.emptyPage = (EmptyPageLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'"), R.id.emptyPage, "field 'emptyPage'");
        target.swipeTarget = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the activity no longer holds them after unbind.
        target.emptyPage = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
    }
}
