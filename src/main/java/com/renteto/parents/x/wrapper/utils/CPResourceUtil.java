package com.renteto.parents.x.wrapper.utils;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * Resource strings, formatted with the given arguments when there are any.
 */
public class CPResourceUtil {

    public static String getString(Context context, @StringRes int id, Object... args) {
        if (args == null || args.length == 0) {
            return context.getString(id);
        }
        return context.getString(id, args);
    }
}
