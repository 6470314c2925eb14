/*
 * On bind, finds the views with ids tv_name and checkBox in the source and assigns them to the
 * holder's fields of the same names, failing if either is missing; on unbind, sets both fields
 * back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class FirstLevelAdapter$ViewHolder$$ViewBinder<T extends FirstLevelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.checkBox = null;
    }
}
