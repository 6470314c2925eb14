// Stand-in for the JPush push SDK's JPushInterface. The push service is not reached here: set-up
// and alias calls are accepted and do nothing, so no push ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Key of the extras JSON in the bundle of a push notification that was opened. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
