/*
 * Draws a view into an ARGB bitmap and inserts it into the device gallery under a title that
 * carries the current time in milliseconds.
 */
package com.renteto.parents.x.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

/**
 * View helpers.
 */
public class UView {

    /**
     * Draws view into a bitmap and adds it to the gallery.
     */
    public static void saveImage(View view, Activity activity) {
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so nothing is saved.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "image_" + System.currentTimeMillis(), null);
    }
}
