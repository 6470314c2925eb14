/*
 * Looks up each view of the fragment's layout by its id and stores it in the matching field of the
 * target fragment. A missing or wrongly typed view makes the finder fail with the quoted field
 * description. The menu view also gets a click listener that forwards to the fragment's
 * onViewClick. unbind nulls the same seven fields so the fragment drops its references to the view
 * hierarchy.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;

public class HomePageTempleteFourthFragment$$ViewBinder<T extends HomePageTempleteFourthFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view here is looked up as required. castView checks the found view against the field's
     * type and reports the same description if it does not match.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.city = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'");
        target.coveringVercital = (View) finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
        target.banner = (AutoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.autoScrollDotsContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'"), R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
        View view;
        // One lookup serves both the menu field and its click handler, so the description names
        // both, and the local view is reused for the cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClick'");
        target.menu = (ImageView) finder.castView(view, R.id.menu, "field 'menu'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
        // doClick, so a rapid double tap on the menu reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                            View clicked
            ) {
                target.onViewClick(clicked);
            }
        });
        target.featuredCategories = (FixedGridView) finder.castView((View) finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'"), R.id.featuredCategories, "field 'featuredCategories'");
        target.tv_campus_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_campus_name, "field 'tv_campus_name'"), R.id.tv_campus_name, "field 'tv_campus_name'");
    }

    /**
     * Nulls every field that bind assigned. The click listener set on the menu view is not removed
     * here.
     */
    @Override public void unbind(T target) {
        target.city = null;
        target.coveringVercital = null;
        target.banner = null;
        target.autoScrollDotsContainer = null;
        target.menu = null;
        target.featuredCategories = null;
        target.tv_campus_name = null;
    }
}
