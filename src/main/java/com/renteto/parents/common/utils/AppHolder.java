package com.renteto.parents.common.utils;

import android.app.Application;

/**
 * holds the application context.
 */
public class AppHolder {
    /**
     * Stays null until CommonConfig.config sets it.
     */
    public static Application appContext;
}
