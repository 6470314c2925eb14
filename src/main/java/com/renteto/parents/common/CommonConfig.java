/*
 * Sets up the shared common utilities at application start. It stores the context as the
 * Application in AppHolder, then initializes toasts and preferences, and optionally installs the
 * local crash handler and logs its cache path.
 */
package com.renteto.parents.common;

import android.app.Application;
import android.content.Context;

import com.renteto.parents.common.utils.AppHolder;
import com.renteto.parents.common.utils.CrashHandler;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.Sps;
import com.renteto.parents.common.utils.TipToast;

public class CommonConfig {

    private final static String TAG = CommonConfig.class.getSimpleName();

    public static void config(Context context, boolean openLocalCrashHandler) {
        // The cast throws ClassCastException unless the application object itself is passed, not
        // an activity.
        AppHolder.appContext = (Application) context;
        TipToast.init(context);
        Sps.init(context);
        if (openLocalCrashHandler) {
            CrashHandler.getInstance().init(context);
            Logger.BnhLogger.logger.d(TAG, "Local crash handler opened, cached path: %s", CrashHandler.getInstance().getFilePath());
        }
    }
}
