// Stand-in for the maker's base library (com.coding.qzy.baselibrary): remembers whether the app
// went through its normal start. The status is -1 until the start screen sets it; after the
// system kills and restores the process it is -1 again, so screens can restart the app.
package com.coding.qzy.baselibrary.utils.appreset;

public final class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = -1;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
