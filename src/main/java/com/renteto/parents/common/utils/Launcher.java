/*
 * Declares how to start activities from an Activity or a support Fragment, given either a prepared
 * Intent or a target activity class. Some variants take a request code for a result, and others
 * have names that mark an exit after launching. The interface fixes only these signatures.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public interface Launcher {
    void launch(Activity sender, Intent intent);

    void launchForResult(Activity sender, Intent intent, int requestCode);

    void launchThenExit(Activity sender, Class<? extends Activity> receiver);

    void launch(Activity sender, Class<? extends Activity> receiver);

    void launchForResult(Activity sender, Class<? extends Activity> receiver, int requestCode);

    void launchExit(Activity sender, Intent intent);

    void launch(Fragment sender, Intent intent);

    void launch(Fragment sender, Class<? extends Activity> receiver);

    void launchThenExit(Fragment sender, Class<? extends Activity> receiver);

    void launchForResult(Fragment sender, Intent intent, int request);

    void launchForResult(Fragment sender, Class<? extends Activity> receiver, int request);

    void launchExit(Fragment sender, Intent receiver);
}
