/*
 * Tracks live activities in a singleton, as stacks of soft references keyed by task affinity with
 * the newest first, plus a soft reference to the most recently recorded activity. push adds to the
 * matching stack and records the activity as current. remove deletes it and drops emptied stacks.
 * popup takes the top of the current activity's stack. onNewIntent trims a single-task stack down
 * to the relaunched activity. clearAll finishes everything recorded. Most changes end by logging
 * the stacks.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Activities {
    public static final String TAG = Activities.class.getSimpleName();
    /**
     * activity stacks, keyed by task affinity.
     */
    private final ConcurrentHashMap<String, ArrayList<SoftReference<Activity>>> activitiesMap = new ConcurrentHashMap<>();

    /**
     * the most recently recorded activity.
     */
    private SoftReference<Activity> currentAct = null;

    private Activities() {
    }

    /**
     * Holder idiom: the JVM builds _INSTANCE once, on the first getInstance call, with no explicit
     * locking.
     */
    private static final class ActivitiesInstanceHolder {
        private static final Activities _INSTANCE = new Activities();
    }

    public static Activities getInstance() {
        return ActivitiesInstanceHolder._INSTANCE;
    }

    /**
     * In this method, all activity record will be stored into {@link com.renteto.parents.common.utils.Activities#currentAct}
     */
    public void recordCurrentAct(@NonNull Activity act) {
        // Re-recording the same activity does nothing; otherwise the old reference is cleared
        // before it is replaced.
        if (currentAct != null) {
            if (currentAct.get() == act) {
                return;
            }
            currentAct.clear();
        }
        currentAct = new SoftReference<>(act);
    }

    public Activity currentActivity() {
        return currentAct != null ? currentAct.get() : null;
    }

    public void push(Activity act) {
        push(act, ActivityUtils.taskAffinity(act));
        recordCurrentAct(act);
        printRecordedStack();
    }

    private void push(Activity act, String affinity) {
        // taskAffinity returns null when activity info cannot be read; such an activity is not
        // stacked, though push still records it as current.
        if (act == null || affinity == null) {
            return;
        }
        if (!contains(affinity)) {
            activitiesMap.put(affinity, new ArrayList<SoftReference<Activity>>());
        }
        // Inserting at index 0 keeps the newest activity on top, which popupEntity and the
        // single-task trim both rely on.
        activitiesMap.get(affinity).add(0, new SoftReference<>(act));
    }

    /**
     * check whether contains affinity key.
     */
    private boolean contains(String affinity) {
        return activitiesMap.containsKey(affinity);
    }

    /**
     * retrieve the top activity in a stack.
     */
    public Activity popup() {
        SoftReference<Activity> ref = popupEntity();
        return ref != null ? ref.get() : null;
    }

    private SoftReference<Activity> popupEntity() {
        // The stack is chosen by the current activity's affinity, not by the caller. With no live
        // current activity or an empty stack, nothing is removed. For example, after pushing A
        // then B in one task, popup returns B and leaves A.
        if (currentAct == null || (currentAct != null && currentAct.get() == null)) {
            return null;
        }
        String affinity = ActivityUtils.taskAffinity(currentAct.get());
        if (isEmpty(affinity)) {
            return null;
        }
        return activitiesMap.get(affinity).remove(0);
    }

    private boolean isEmpty(String affinity) {
        return !contains(affinity) || activitiesMap.get(affinity).size() == 0;
    }

    private boolean isEmptyStack() {
        return activitiesMap.isEmpty();
    }

    public boolean remove(Activity act) {
        String affinity = ActivityUtils.taskAffinity(act);
        if (!contains(affinity)) {
            return true;
        }
        SoftReference<Activity> ref = null;
        ArrayList<SoftReference<Activity>> softRefActList = activitiesMap.get(affinity);
        for (SoftReference<Activity> softRefAct : softRefActList) {
            // Matching is by identity against the live referent, so a cleared reference never
            // matches.
            if (softRefAct.get() == act) {
                ref = softRefAct;
                break;
            }
        }
        // When no reference matched, nothing is removed and the result is still true, as it also
        // is when the affinity has no stack.
        boolean success = ref != null ? activitiesMap.get(affinity).remove(ref) : true;
        // Emptied stacks are dropped so that isEmptyStack and the log see only affinities that
        // still hold activities.
        if (isEmpty(affinity)) {
            activitiesMap.remove(affinity);
        }
        if (ref != null) {
            ref.clear();
        }
        // Once the current activity is forgotten, popup returns null until another activity is
        // recorded.
        if (currentAct != null && currentAct.get() == act) {
            currentAct.clear();
            currentAct = null;
        }
        printRecordedStack();
        return success;
    }

    public void clearAll() {
        Iterator<String> stackKeys = activitiesMap.keySet().iterator();
        while (stackKeys.hasNext()) {
            String key = stackKeys.next();
            ArrayList<SoftReference<Activity>> refSet = activitiesMap.get(key);
            for (SoftReference<Activity> ref : refSet) {
                Activity act = ref.get();
                // canFinish rejects null referents and activities that are already finishing or
                // destroyed; every reference is cleared either way.
                if (ActivityUtils.canFinish(act)) {
                    act.finish();
                }
                ref.clear();
            }
            refSet.clear();
        }
        activitiesMap.clear();

    }

    public void onNewIntent(Activity act) {
        String affinity = ActivityUtils.taskAffinity(act);
        int launchMode = ActivityUtils.launchMode(act);
        // Only single-task launches change the records. Other modes, and the -1 returned by a
        // failed lookup, only log.
        switch (launchMode) {
            case ActivityInfo.LAUNCH_MULTIPLE:
                break;
            case ActivityInfo.LAUNCH_SINGLE_TOP:
                break;
            case ActivityInfo.LAUNCH_SINGLE_TASK:
                onNewIntentWithLaunchSingleTaskMode(act, affinity);
                break;
            case ActivityInfo.LAUNCH_SINGLE_INSTANCE:
                break;
        }
        printRecordedStack();
    }

    private void onNewIntentWithLaunchSingleTaskMode(Activity act, String affinity) {
        // Counts the entries above act from the top, then removes that many from index 0. For
        // example, with stack [C, B, A] and act A, pos becomes 2, C and B are removed, and [A] is
        // left. If act is absent, pos equals the stack size and the stack is emptied but its key
        // stays.
        if (!isEmpty(affinity)) {
            int pos = 0;
            for (SoftReference<Activity> ref : activitiesMap.get(affinity)) {
                if (ref.get() == act) {
                    break;
                }
                pos++;
            }
            for (; pos > 0; pos--) {
                if (!isEmpty(affinity)) {
                    activitiesMap.get(affinity).remove(0).clear();
                }
            }
        }
    }

    public void printRecordedStack() {
        // Nothing is logged when no affinity has a stack.
        if (isEmptyStack()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("************************************************************");
        builder.append("\n");
        Set<String> keys = activitiesMap.keySet();
        for (String key : keys) {
            builder.append("Stack -> ");
            builder.append(key);
            builder.append(":");
            builder.append("\n");
            ArrayList<SoftReference<Activity>> refList = activitiesMap.get(key);
            for (SoftReference<Activity> ref : refList) {
                builder.append("Activity -> ");
                builder.append(ref.get().getClass().getSimpleName());
                builder.append("\n");
            }
        }
        builder.append("************************************************************");
        builder.append("\n");
        if (currentAct != null && currentAct.get() != null) {
            builder.append("Current activity: ");
            builder.append(currentAct.get().getClass().getName());
        }
        Logger.BnhLogger.logger.i(TAG, builder.toString());
    }
}
