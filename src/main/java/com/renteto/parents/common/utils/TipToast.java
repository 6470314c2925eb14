package com.renteto.parents.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts shown with the application context, so a toast may outlive the screen that asked
 * for it. init must run first (the application does it at start).
 */
public class TipToast {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Empty messages are skipped.
     */
    public static void shortTip(String msg) {
        if (appContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortTip(@StringRes int msgId) {
        if (appContext == null) {
            return;
        }
        Toast.makeText(appContext, msgId, Toast.LENGTH_SHORT).show();
    }
}
