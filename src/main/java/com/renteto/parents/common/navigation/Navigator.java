/*
 * Single-instance enum; startActivity builds an explicit Intent from the calling activity to the
 * target class and adds no extras.
 */
package com.renteto.parents.common.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts screens by class.
 */
public enum Navigator {
    INSTANCE;

    public void startActivity(Activity from, Class<? extends Activity> target) {
        from.startActivity(new Intent(from, target));
    }
}
