// Stand-in for the Baidu map SDK's SDKInitializer. There is no native map engine here: it only
// keeps the application context, which BitmapDescriptorFactory.fromResource reads resources with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return appContext;
    }
}
