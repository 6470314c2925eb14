package com.renteto.parents.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception's stack trace to a file in the app's cache folder ("crash"),
 * then hands the exception to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String filePath;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        File dir = new File(context.getCacheDir(), "crash");
        filePath = dir.getAbsolutePath();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * The folder the crash files go to; null before init.
     */
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File dir = new File(filePath);
        if (dir.exists() || dir.mkdirs()) {
            String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".log";
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
                throwable.printStackTrace(writer);
            } catch (IOException ignored) {
                // nothing more can be done while crashing
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
