/*
 * Handles a session taken over by another device. register subscribes to BeKickedEvent on RxBus;
 * on each event it dismisses the progress dialog, clears recorded config, and sends the current
 * activity to MainActivity, or shows a toast if there is none. displayReLoginDialog separately
 * shows a notice whose right button posts LoginOutEvent and launches HopeArtLoginActivity. All
 * state is static, so every call works on one shared subscription and one shared dialog flag.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.ui.enter.activity.HopeArtLoginActivity;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import rx.subscriptions.CompositeSubscription;

public class ReLoginHandler {
    private static SimpleTipDialog simpleTipDialog;
    /**
     * Holds the BeKickedEvent subscription. It is null before register and after unregister.
     */
    private static CompositeSubscription compositeSubscription;
    /**
     * True while the notice dialog is showing. It blocks a second dialog and is reset in
     * onDismiss.
     */
    private static boolean isDisplayed;

    public static void register() {
        // Unsubscribing first means repeated register calls leave only one subscription, so a
        // single event is not handled twice.
        unregister();
        compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(RxBus.toObservable(BeKickedEvent.class)
                .subscribe(new ObjectObserver<BeKickedEvent>() {
                    @Override
                    public void onNext(BeKickedEvent event) {
                        Activity activity = Activities.getInstance().currentActivity();
                        ProgressDialogUtils.dismiss();
                        ActionRecordManager.clearConfig();
                        // With no current activity reported, only a toast tells the user to log in
                        // again.
                        if(activity != null){
                            MainActivity.launchByKicked(activity);
                        }else{
                            TipToast.shortTip("您的账号在其他设备登录,请重新登录");
                        }
                    }
                }));
    }

    public static void unregister() {
        // The isUnsubscribed check skips a subscription that is already closed. The field is
        // nulled either way, so unregister can be called repeatedly.
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        compositeSubscription = null;
    }

    public static void displayReLoginDialog(final Activity context) {
        // The flag is set before the dialog is built, so a second call returns at once. Only
        // onDismiss clears it, so a dialog that never dismisses blocks every later notice.
        if (isDisplayed) return;
        isDisplayed = true;
        StringBuilder content = new StringBuilder("您的账号在其他设备登录,请重新登录。");
        // The push alias is removed as soon as the notice is shown, before the user presses
        // anything.
        JPushUtil.deleteAlias();
        simpleTipDialog = new SimpleTipDialog.Builder()
                .attach(context)
                .title("下线通知")
                .tipMsg(content.toString())
                .rightButtonText("重新登录")
                .singleActionButton(true)
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        onRightButtonClickImpl(context);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                        // Resetting here covers both buttons, because each button handler
                        // dismisses the dialog first.
                        isDisplayed = false;
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create();
        simpleTipDialog.show();
    }

    private static void onRightButtonClickImpl(Activity activity) {
        // Logout is announced on RxBus first; then launchThenExit starts HopeArtLoginActivity from
        // the given activity.
        RxBus.post(new LoginOutEvent());
        LauncherManager.launcher.launchThenExit(activity, HopeArtLoginActivity.class);
    }
}
