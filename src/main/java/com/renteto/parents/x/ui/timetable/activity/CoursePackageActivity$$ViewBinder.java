/*
 * Binds the list, cart icon, swipe layout and empty-page views of a CoursePackageActivity from its
 * layout, each required and cast to its field type, and routes cart-icon clicks to the activity's
 * viewOnclick; unbind nulls the four fields.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class CoursePackageActivity$$ViewBinder<T extends CoursePackageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'rcv_course_package'");
        target.rcv_course_package = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'rcv_course_package'");
        // The description names both the field and the method, so an error about a missing view
        // reports both uses.
        view = finder.findRequiredView(source, R.id.iv_shopping_car, "field 'iv_shopping_car' and method 'viewOnclick'");
        target.iv_shopping_car = (ImageView) finder.castView(view, R.id.iv_shopping_car, "field 'iv_shopping_car'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap opens the cart screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView) {
                target.viewOnclick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
        target.stl_load_more = (SwipeToLoadLayout) finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
        view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
        target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    }

    /**
     * Only the field references are cleared; the click listener set in bind stays on the view.
     */
    @Override public void unbind(T target) {
        target.rcv_course_package = null;
        target.iv_shopping_car = null;
        target.stl_load_more = null;
        target.emptyPage = null;
    }
}
