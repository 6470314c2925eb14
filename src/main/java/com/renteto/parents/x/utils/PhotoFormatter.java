/*
 * Converts between Bitmap and Base64 text. Encoding compresses to JPEG at quality 70; decoding
 * Base64-decodes the text and hands the bytes to BitmapFactory.
 */
package com.renteto.parents.x.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PhotoFormatter {
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                // Null and recycled bitmaps both yield null; an IOException during flush or close
                // also leaves the result null.
                if(bitmap.isRecycled()){
                    return result;
                }
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Bitmap base64ToBitmap(String string) {
        byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
        // Returns null if the bytes are not a decodable image; malformed Base64 makes
        // Base64.decode throw IllegalArgumentException.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        return bitmap;
    }
}
