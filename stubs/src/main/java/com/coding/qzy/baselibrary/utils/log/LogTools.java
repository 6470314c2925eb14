// Stand-in for the maker's base library (com.coding.qzy.baselibrary): the log switch and tag of
// the base library's own logging.
package com.coding.qzy.baselibrary.utils.log;

public final class LogTools {

    private static boolean enabled;
    private static String tag = "LogTools";

    private LogTools() {
    }

    public static void init(boolean enable, String logTag) {
        enabled = enable;
        if (logTag != null) {
            tag = logTag;
        }
    }
}
