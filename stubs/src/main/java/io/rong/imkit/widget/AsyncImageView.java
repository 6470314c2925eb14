// Stand-in for the chat SDK's AsyncImageView: an ImageView that shows a default image and loads
// an avatar from a URL (with Glide).
package io.rong.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows defaultResId, then the image at url once loaded (defaultResId again if it fails). */
    public void setAvatar(String url, int defaultResId) {
        if (defaultResId != 0) setImageResource(defaultResId);
        if (TextUtils.isEmpty(url)) return;
        RequestOptions options = new RequestOptions();
        if (defaultResId != 0) options = options.placeholder(defaultResId).error(defaultResId);
        Glide.with(getContext()).load(url).apply(options).into(this);
    }
}
