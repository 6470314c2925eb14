package com.renteto.parents.x.homework.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes files: downloads, temporary copies and pictures.
 */
public class AttachmentStore {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Makes the file (and its folder) if missing and answers it; null when it can't be made.
     */
    public static File create(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the stream into path and closes it; answers the bytes written, -1 on failure.
     */
    public static long save(InputStream in, String path) {
        File file = create(path);
        if (in == null || file == null) {
            return -1;
        }
        OutputStream out = null;
        long total = 0;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
            return total;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Saves the bitmap as a JPEG; an existing file is kept unless overwrite. The bitmap is not
     * recycled.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, boolean overwrite) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        if (!overwrite && isFileExist(path)) {
            return true;
        }
        File file = create(path);
        if (file == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
