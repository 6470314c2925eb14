/*
 * Loads a banner image through GlideUtil, showing banner_default as both the placeholder and the
 * error image. It ignores the context argument and uses ParentApplication's context, and it passes
 * path through unchanged.
 */
package com.renteto.parents.x.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtil.load(ParentApplication.getContext(), path, imageView, new RequestOptions()
                .placeholder(R.mipmap.banner_default)
                .error(R.mipmap.banner_default));

    }
}
