/*
 * Manages files under the external storage root. It builds and creates app subfolders under a
 * hidden FILE_PATH directory, deletes files recursively, generates timestamped file names, and
 * saves bitmaps as PNG before asking the media scanner to index them. Each getLocalFile*Path
 * method creates its folder on demand through checkDir before returning the path.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    public static final String FILE_PATH = ".jiayischool";

    /**
     * dir is relative to getDocumentPath, and mkdirs also creates any missing parent folders.
     */
    public static void checkDir(String dir) {
        File sf = new File(getDocumentPath() + "/" + dir);
        if (!sf.exists()) {
            sf.mkdirs();
        }
    }

    /**
     * Creates an empty file when none exists; an IOException, such as one caused by a missing
     * parent folder, is only printed.
     */
    public static void checkFile(String path) {
        File sf = new File(path);
        try {
            if (!sf.exists()) {
                sf.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain file is deleted directly; a directory's entries are each passed back into this
     * method, so nested folders are walked depth first.
     */
    public static void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            }
            if (file.isDirectory()) { // 否则如果它是一个目录
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                    deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
            }
        }
    }

    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    public static boolean isSdCardExist() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static String getDocumentPath() {
        File sdDir = null;
        if (isSdCardExist()) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        if (sdDir == null) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }

    public static String getLocalFileRootPath() {
        checkDir(FILE_PATH + "/files");
        return getDocumentPath() + "/" + FILE_PATH + "/files";
    }

    public static String getLocalFileCrashPath() {
        checkDir(FILE_PATH + "/files/crash");
        return getDocumentPath() + "/" + FILE_PATH + "/files/crash";
    }

    public static String getLocalFileTempPath() {
        checkDir(FILE_PATH + "/files/temp");
        return getDocumentPath() + "/" + FILE_PATH + "/files/temp";
    }

    public static String getLocalFileCachePath() {
        checkDir(FILE_PATH + "/files/cache");
        return getDocumentPath() + "/" + FILE_PATH + "/files/cache";
    }

    public static String getPackageFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getLocalFileVoicePath() {
        checkDir(FILE_PATH + "/files/voice");
        return getDocumentPath() + "/" + FILE_PATH + "/files/voice";
    }

    public static String getCameraPath() {
        return getDocumentPath() + "/DCIM" + "/Camera";
    }

    public static boolean isDirExist(String dir) {
        File sf = new File(getDocumentPath() + "/" + dir);
        return sf.exists();
    }

    /**
     * Used only by createFileName and guarded by that method's class-level lock.
     */
    private static int cnt = 0;

    public synchronized static String createFileName() {
        Date date = new Date(System.currentTimeMillis());
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);
        // A counter cycling 1 to 99 and then 0 is appended as two digits, keeping up to 100 names
        // distinct within one millisecond. For example, cnt 7 gives buffer 00007; deleting up to
        // length minus 2 leaves 07, so the name ends in _07.
        cnt = (cnt + 1) % 100;
        StringBuffer buffer = new StringBuffer();
        buffer.append("0000");
        buffer.append(cnt);
        buffer.delete(0, buffer.length() - 2);
        return time + "_" + buffer.toString();
    }

    public static void savePicture(Activity mActivity, Bitmap bitmap, String path) {

        // The file is named from the current time to the second with a .png extension, inside
        // path, which must already exist.
        File file = new File(path, DateUtil.getStringByFormat(new Date(), "yyyyMMdd_HHmmss") + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Bitmap2Bytes builds the whole PNG in memory before it is written.
            out.write(Bitmap2Bytes(bitmap));

            //图片保存成功扫描进手机系统相册
            out.close();
            Uri uri = Uri.fromFile(file);
            // The scan broadcast lets the gallery index the new file. The success tip shows only
            // after writing and closing succeed; any failure is only printed.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            mActivity.sendBroadcast(intent);
            TipToast.shortTip("已保存至" + path + "中");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将Bitmap转换成字节
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
