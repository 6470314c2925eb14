package com.renteto.parents.x.im.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of one chat flow (organization picker, group creation) so the flow can close
 * them all at once when it is done.
 */
public class ActManager {

    private static ActManager actManager;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActManager getActManager() {
        if (actManager == null) {
            actManager = new ActManager();
        }
        return actManager;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every kept screen that is still open, newest first, and forgets them all.
     */
    public synchronized void finishAllActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
