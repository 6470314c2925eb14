package com.renteto.parents.x.wrapper;

import android.content.Context;

import com.renteto.parents.x.XApplication;
import com.renteto.parents.x.utils.Initialize;

/**
 * The app's application class (named in the manifest). At start it runs Initialize.init: logging,
 * toasts, common config, the map SDK, the app and API config (which also opens the database) and
 * the analytics pre-init. The other libraries are set up later, by the splash screen
 * (Initialize.lazyInit) and after log-in (Initialize.initPush).
 * getContext() (inherited) gives the application context anywhere.
 */
public class ParentApplication extends XApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Initialize.init(this);
    }

    /**
     * Same as getContext(): the application context.
     */
    public static Context getAppContext() {
        return getContext();
    }
}
