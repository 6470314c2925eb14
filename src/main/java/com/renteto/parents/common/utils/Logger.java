/*
 * Declares four severity methods that take a tag and a String.format pattern. BnhLogger implements
 * them as a single shared instance, and every call passes through one check against a static
 * minimum level before printing to android.util.Log.
 */
package com.renteto.parents.common.utils;

import android.util.Log;

/**
 * Tagged, formatted logging. Messages use String.format patterns (%s).
 */
public interface Logger {
    void d(String tag, String format, Object... args);

    void i(String tag, String format, Object... args);

    void w(String tag, String format, Object... args);

    void e(String tag, String format, Object... args);

    /**
     * The app's logger over android.util.Log; messages below the level set are dropped.
     */
    final class BnhLogger implements Logger {
        public static final BnhLogger logger = new BnhLogger();
        /**
         * The level is shared by every caller. With the default INFO, d calls are dropped until
         * setLevel(Log.DEBUG) is called.
         */
        private static int level = Log.INFO;

        private BnhLogger() {
        }

        /**
         * A android.util.Log priority (Log.DEBUG, Log.INFO, ...).
         */
        public static void setLevel(int level) {
            BnhLogger.level = level;
        }

        private static void log(int priority, String tag, String format, Object... args) {
            // Log priorities rise from DEBUG 3 through INFO 4 and WARN 5 to ERROR 6, so with level
            // WARN an i call (4 < 5) returns here.
            if (priority < level) {
                return;
            }
            // Without arguments the text is printed as is, so a stray % in a plain message cannot
            // make String.format throw.
            String msg = args == null || args.length == 0 ? format : String.format(format, args);
            Log.println(priority, tag, msg);
        }

        @Override
        public void d(String tag, String format, Object... args) {
            log(Log.DEBUG, tag, format, args);
        }

        @Override
        public void i(String tag, String format, Object... args) {
            log(Log.INFO, tag, format, args);
        }

        @Override
        public void w(String tag, String format, Object... args) {
            log(Log.WARN, tag, format, args);
        }

        @Override
        public void e(String tag, String format, Object... args) {
            log(Log.ERROR, tag, format, args);
        }
    }
}
