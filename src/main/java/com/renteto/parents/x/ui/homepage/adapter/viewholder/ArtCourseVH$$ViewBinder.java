/*
 * Binds the seven view fields of ArtCourseVH to their layout ids and releases them. bind resolves
 * each id against the source through the ButterKnife finder and casts it to the field's type,
 * including the FixedListView that holds the session list. unbind nulls the same fields.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedListView;

public class ArtCourseVH$$ViewBinder<T extends ArtCourseVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvPayDate = finder.castView((View) finder.findRequiredView(source, R.id.tvPayDate, "field 'tvPayDate'"), R.id.tvPayDate, "field 'tvPayDate'");
        target.tvGift = finder.castView((View) finder.findRequiredView(source, R.id.tvGift, "field 'tvGift'"), R.id.tvGift, "field 'tvGift'");
        target.orders = finder.castView((View) finder.findRequiredView(source, R.id.orders, "field 'orders'"), R.id.orders, "field 'orders'");
        target.tvRemainedhours = finder.castView((View) finder.findRequiredView(source, R.id.tvRemainedhours, "field 'tvRemainedhours'"), R.id.tvRemainedhours, "field 'tvRemainedhours'");
        target.tvCarryhours = finder.castView((View) finder.findRequiredView(source, R.id.tvCarryhours, "field 'tvCarryhours'"), R.id.tvCarryhours, "field 'tvCarryhours'");
        target.tvReadingHours = finder.castView((View) finder.findRequiredView(source, R.id.tvReadingHours, "field 'tvReadingHours'"), R.id.tvReadingHours, "field 'tvReadingHours'");
        target.tvConsumeHours = finder.castView((View) finder.findRequiredView(source, R.id.tvConsumeHours, "field 'tvConsumeHours'"), R.id.tvConsumeHours, "field 'tvConsumeHours'");
    }

    /**
     * Must stay in step with bind: each field assigned there is cleared here so the holder drops
     * its view references.
     */
    @Override
    public void unbind(T target) {
        target.tvPayDate = null;
        target.tvGift = null;
        target.orders = null;
        target.tvRemainedhours = null;
        target.tvCarryhours = null;
        target.tvReadingHours = null;
        target.tvConsumeHours = null;
    }
}
