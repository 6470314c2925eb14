// Stand-in for the PictureSelector library (com.luck.picture.lib): an ImageView that reports taps
// on the photo. It shows the whole photo; there is no pinch zoom.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PhotoView extends AppCompatImageView {

    private float lastX = -1;
    private float lastY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        if (listener == null) {
            setOnClickListener(null);
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click without a touch (e.g. from code) counts as a tap in the middle.
                float x = lastX < 0 || getWidth() == 0 ? 0.5f : lastX / getWidth();
                float y = lastY < 0 || getHeight() == 0 ? 0.5f : lastY / getHeight();
                lastX = -1;
                lastY = -1;
                listener.onPhotoTap(PhotoView.this, x, y);
            }
        });
    }
}
