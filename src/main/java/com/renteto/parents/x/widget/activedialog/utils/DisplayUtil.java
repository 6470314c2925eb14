/*
 * Keeps static screen fields and converts between dp and px using the current display density.
 */
package com.renteto.parents.x.widget.activedialog.utils;

import android.content.Context;

/**
 * Screen facts recorded at start-up, and dp/px conversion.
 */
public class DisplayUtil {
    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncating rounds positive values: 10.2dp at density 3 is 30.6 + 0.5 =
        // 31.1, which gives 31px.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
