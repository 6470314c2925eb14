package com.renteto.parents.x;

import android.app.Application;
import android.content.Context;

/**
 * Base application class: keeps the application object so code without a Context at hand can
 * reach one. ParentApplication, the app's application class, extends it.
 */
public class XApplication extends Application {
    private static XApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The application context; null before the application's onCreate.
     */
    public static Context getContext() {
        return instance;
    }
}
