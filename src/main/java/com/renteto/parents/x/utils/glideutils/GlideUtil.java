package com.renteto.parents.x.utils.glideutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views with Glide.
 */
public class GlideUtil {

    /**
     * Loads model (a URL or path string, a resource id, a file) into imageView.
     */
    public static void load(Context context, Object model, ImageView imageView) {
        load(context, model, imageView, new RequestOptions());
    }

    /**
     * As {@link #load(Context, Object, ImageView)}, with options (placeholder, error image, ...).
     */
    public static void load(Context context, Object model, ImageView imageView, RequestOptions options) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
