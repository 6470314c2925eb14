/*
 * Provides one shared, stateless Launcher whose methods forward to startActivity or
 * startActivityForResult on an Activity or support Fragment sender. Overloads that take a class
 * build an explicit Intent from the sender, or from the fragment's activity, to that class. The
 * exit variants start the target and then finish the sending activity.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Holds the app's Launcher. "Exit" variants finish the sender (a fragment's activity) after
 * starting the target.
 */
public class LauncherManager {

    public static final Launcher launcher = new Launcher() {
        @Override
        public void launch(Activity sender, Intent intent) {
            sender.startActivity(intent);
        }

        @Override
        public void launchForResult(Activity sender, Intent intent, int requestCode) {
            sender.startActivityForResult(intent, requestCode);
        }

        @Override
        public void launchThenExit(Activity sender, Class<? extends Activity> receiver) {
            sender.startActivity(new Intent(sender, receiver));
            // Finish runs only after startActivity, so the sender is still live when the target is
            // launched, and pressing back will not return to it.
            sender.finish();
        }

        @Override
        public void launch(Activity sender, Class<? extends Activity> receiver) {
            sender.startActivity(new Intent(sender, receiver));
        }

        @Override
        public void launchForResult(Activity sender, Class<? extends Activity> receiver, int requestCode) {
            sender.startActivityForResult(new Intent(sender, receiver), requestCode);
        }

        @Override
        public void launchExit(Activity sender, Intent intent) {
            sender.startActivity(intent);
            sender.finish();
        }

        @Override
        public void launch(Fragment sender, Intent intent) {
            sender.startActivity(intent);
        }

        @Override
        public void launch(Fragment sender, Class<? extends Activity> receiver) {
            sender.startActivity(new Intent(sender.getActivity(), receiver));
        }

        @Override
        public void launchThenExit(Fragment sender, Class<? extends Activity> receiver) {
            // The activity is read once before starting, and finishing is skipped when the
            // fragment is not attached to one.
            Activity activity = sender.getActivity();
            sender.startActivity(new Intent(activity, receiver));
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void launchForResult(Fragment sender, Intent intent, int request) {
            // The start goes through the fragment, so the result is delivered to the fragment's
            // onActivityResult with this request code.
            sender.startActivityForResult(intent, request);
        }

        @Override
        public void launchForResult(Fragment sender, Class<? extends Activity> receiver, int request) {
            sender.startActivityForResult(new Intent(sender.getActivity(), receiver), request);
        }

        @Override
        public void launchExit(Fragment sender, Intent receiver) {
            sender.startActivity(receiver);
            if (sender.getActivity() != null) {
                sender.getActivity().finish();
            }
        }
    };
}
