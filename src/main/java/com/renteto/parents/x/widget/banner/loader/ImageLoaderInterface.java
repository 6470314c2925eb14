/*
 * Contract for banner image loading: createImageView builds a view of type T, and displayImage
 * fills that view from path.
 */
package com.renteto.parents.x.widget.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    public void displayImage(Context context, Object path, T imageView);

    public T createImageView(Context context);
    
}
