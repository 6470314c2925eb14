/*
 * Binds the holder's imageView to the required R.id.imageView view and nulls it on unbind; a
 * missing or wrongly typed view makes bind fail. The ButterKnife.bind call in
 * NewArtAdapter.ViewHolder's constructor is what runs this binder.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class NewArtAdapter$ViewHolder$$ViewBinder<T extends NewArtAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
    }
}
