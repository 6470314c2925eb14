// Stand-in for the PictureSelector library (com.luck.picture.lib): a tap on a PhotoView.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * @param x where the tap fell, as a fraction of the view's width
     * @param y where the tap fell, as a fraction of the view's height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
