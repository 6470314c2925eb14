// Stand-in for the maker's base library (com.coding.qzy.baselibrary): offers a newer app version.
// When the server's version code is above the installed one, a dialog shows the update notes;
// "更新" opens the download link in the device's browser. A forced update cannot be dismissed.
package com.coding.qzy.baselibrary.utils.app_update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class AppUpdateUtils {

    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    private String updateInfo;
    private boolean isForce;

    private AppUpdateUtils(Activity activity) {
        this.activity = activity;
    }

    public static AppUpdateUtils from(Activity activity) {
        return new AppUpdateUtils(activity);
    }

    public AppUpdateUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public AppUpdateUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public AppUpdateUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public AppUpdateUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    public AppUpdateUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    public void update() {
        int installed;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            installed = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (serverVersionCode <= installed || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (serverVersionName == null ? "" : serverVersionName))
                .setMessage(updateInfo == null ? "" : updateInfo)
                .setCancelable(!isForce)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download() {
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath)));
        } catch (ActivityNotFoundException ignored) {
            // No browser on the device: nothing to open the link with.
        }
    }
}
