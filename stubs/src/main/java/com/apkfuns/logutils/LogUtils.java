// Stand-in for the LogUtils library (com.apkfuns.logutils): logs through android.util.Log, with
// a default tag or one given per call.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object message) {
        Log.e(DEFAULT_TAG, String.valueOf(message));
    }

    /** A logger writing under this tag. */
    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    public static final class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void d(Object message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
