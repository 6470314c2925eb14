package com.renteto.parents.x.homework.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.renteto.parents.common.utils.TipToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files in the shared picture folders.
 */
public class FileUtil {

    /**
     * The album folder of that name in the public pictures folder, made if missing.
     */
    public static File getAlbumStorageDir(String albumName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The camera folder (DCIM/Camera).
     */
    public static String getCameraPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator + "Camera" + File.separator;
    }

    public static void saveBitmapToJPG(Bitmap bitmap, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    /**
     * Tells the media scanner about the file, so the gallery shows it.
     */
    public static void scanMediaFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Saves the picture into the folder dirPath as a new JPEG, shows it in the gallery and tells
     * the user how it went.
     */
    public static boolean savePicture(Context context, Bitmap bitmap, String dirPath) {
        if (bitmap == null) {
            TipToast.shortTip("保存失败");
            return false;
        }
        File file = new File(dirPath, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            saveBitmapToJPG(bitmap, file);
            scanMediaFile(file, context);
            TipToast.shortTip("保存成功");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            TipToast.shortTip("保存失败");
            return false;
        }
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The file name's extension without the dot, e.g. "a/b.jpg" gives "jpg"; "" when there is
     * none.
     */
    public static String getExtensionName(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        String name = new File(filename).getName();
        int dot = name.lastIndexOf('.');
        return dot > -1 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }
}
