/*
 * Reads per-activity facts for Activities: whether it can still be finished, and its task affinity
 * and launch mode from the manifest ActivityInfo obtained through PackageManager. Lookups fall
 * back to null or -1 instead of throwing.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

class ActivityUtils {
    public static boolean canFinish(Activity act) {
        if (act == null) {
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !act.isDestroyed() && !act.isFinishing();
        } else {
            return !act.isFinishing();
        }
    }

    public static String taskAffinity(Activity act) {
        try {
            // A null activity or an unknown component gives null info; the field access then
            // throws, the exception is caught, and null is returned.
            ActivityInfo info = activityInfo(act);
            return info.taskAffinity;
        } catch (Exception e) {
            return null;
        }
    }

    public static int launchMode(Activity act) {
        try {
            // The same null-info path yields -1 here, which matches no ActivityInfo launch mode.
            ActivityInfo info = activityInfo(act);
            return info.launchMode;
        } catch (Exception e) {
            return -1;
        }
    }

    private static ActivityInfo activityInfo(Activity act) {
        try {
            if (act == null) {
                return null;
            }
            PackageManager manager = act.getPackageManager();
            ComponentName componentName = act.getComponentName();
            // GET_META_DATA also loads the meta-data bundle, though only taskAffinity and
            // launchMode are read from the result.
            ActivityInfo info = manager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
