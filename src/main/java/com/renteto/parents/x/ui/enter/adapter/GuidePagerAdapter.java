/*
 * Shows one ImageView from a fixed list on each page: instantiateItem adds the list's view to the
 * container and returns it as the page key, and destroyItem removes it again.
 */
package com.renteto.parents.x.ui.enter.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of the guide: one ready-made image view per page.
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final List<ImageView> pageViews;

    public GuidePagerAdapter(List<ImageView> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key from instantiateItem is the view itself, so identity decides the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = pageViews.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view detaches it so the same ImageView can be added again when its page
        // comes back; addView throws for a view that still has a parent.
        container.removeView((View) object);
    }
}
