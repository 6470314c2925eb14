/*
 * An RxJava Action1 that, whenever it is called, ignores the value and opens a fixed web page in
 * WebClientActivity from the activity it holds. The weak reference lets that activity be
 * collected, after which calls do nothing.
 */
package com.renteto.parents.x.api.ext.actions;

import android.app.Activity;

import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

public class ApplyIntroduceAction implements Action1 {
    private WeakReference<Activity> actHolder;

    public ApplyIntroduceAction(Activity activity) {
        actHolder = new WeakReference<Activity>(activity);
    }

    @Override
    public void call(Object o) {
        if (actHolder != null && actHolder.get() != null) {
            startAction(actHolder.get());
        }
    }

    public static void startAction(Activity activity) {
        WebClientActivity.startFrom(activity, "报班成绩说明", "http://m.school.example/Indexs/goodBriefExplain",false);
    }
}
