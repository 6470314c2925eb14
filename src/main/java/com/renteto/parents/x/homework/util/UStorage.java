package com.renteto.parents.x.homework.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where the app keeps its files: root/&lt;type folder&gt;/&lt;name&gt;. The root is the one given to init, or
 * the app's external files folder, or its internal files folder.
 */
public class UStorage {

    private static String rootPath;

    public static void init(Context context, String root) {
        if (!TextUtils.isEmpty(root)) {
            rootPath = root;
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        rootPath = dir.getAbsolutePath();
    }

    /**
     * The path to write name to; its folder is made if missing.
     */
    public static String getWritePath(String name, StorageType type) {
        File dir = new File(folderOf(type));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * The path of a kept file, or "" when there is none.
     */
    public static String getReadPath(String name, StorageType type) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        File file = new File(folderOf(type), name);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    private static String folderOf(StorageType type) {
        if (rootPath == null) {
            throw new IllegalStateException("UStorage.init has not run");
        }
        return rootPath + File.separator + type.getFolder();
    }
}
