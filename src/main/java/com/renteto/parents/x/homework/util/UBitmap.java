package com.renteto.parents.x.homework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Picture decoding.
 */
public class UBitmap {

    /**
     * Longest side a decoded picture keeps.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the picture at path, scaled down by a power of two so that no side is much above
     * MAX_SIDE; null when it is no picture.
     */
    public static Bitmap decodeBound(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
