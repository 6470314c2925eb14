// Stand-in for the maker's base library (com.coding.qzy.baselibrary): asks for runtime
// permissions for an Activity or a Fragment. When all are granted already, the caller's
// @PermissionGranted method for the request code runs at once; otherwise the system is asked and
// the answer comes to the caller's onRequestPermissionsResult (which hands it to
// PermissionDispatcher).
package com.coding.qzy.baselibrary.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

public final class PermissionRequester {

    private Activity activity;
    private Fragment fragment;
    private String[] permissions = new String[0];
    private int requestCode;

    private PermissionRequester() {
    }

    public static PermissionRequester build() {
        return new PermissionRequester();
    }

    public PermissionRequester attach(Activity activity) {
        this.activity = activity;
        this.fragment = null;
        return this;
    }

    public PermissionRequester attach(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
        return this;
    }

    public PermissionRequester permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public PermissionRequester requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void request() {
        Object target = fragment != null ? fragment : activity;
        Context context = fragment != null ? fragment.getContext() : activity;
        if (target == null || context == null) {
            return;
        }
        String[] denied = PermissionChecker.deniedOf(context, permissions);
        if (denied.length == 0) {
            PermissionDispatcher.granted(target, requestCode);
        } else if (fragment != null) {
            fragment.requestPermissions(denied, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied, requestCode);
        }
    }
}
