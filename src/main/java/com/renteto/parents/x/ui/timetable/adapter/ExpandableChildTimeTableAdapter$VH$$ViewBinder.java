/*
 * Binds the two text views of a timetable child row, the merchant and address lines, into a VH
 * holder, and unbind clears both fields; each id must exist in the inflated row or binding throws.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ExpandableChildTimeTableAdapter$VH$$ViewBinder<T extends ExpandableChildTimeTableAdapter.VH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.merchant, "field 'merchant'");
        target.merchant = (TextView) finder.castView(view, R.id.merchant, "field 'merchant'");
        view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    }

    @Override
    public void unbind(T target) {
        target.merchant = null;
        target.address = null;
    }
}
