package com.renteto.parents.x.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views with Glide.
 */
public class ImageLoader {

    /**
     * Loads model (a URL, a path, a resource id) into imageView with options.
     */
    public static void load(Context context, Object model, ImageView imageView, RequestOptions options) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
