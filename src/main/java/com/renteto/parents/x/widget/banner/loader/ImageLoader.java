package com.renteto.parents.x.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * A banner image loader that shows each banner in a plain ImageView cropped to fill it.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
