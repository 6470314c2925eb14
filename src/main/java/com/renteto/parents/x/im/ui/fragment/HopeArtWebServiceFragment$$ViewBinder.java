/*
 * Fills the fragment's container field with the required LinearLayout found by its container id,
 * and sets the field back to null on unbind.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtWebServiceFragment$$ViewBinder<T extends com.renteto.parents.x.im.ui.fragment.HopeArtWebServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given field description when the layout has no container
        // view.
        target.container = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        target.container = null;
    }
}
