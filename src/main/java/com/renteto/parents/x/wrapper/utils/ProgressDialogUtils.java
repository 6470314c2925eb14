package com.renteto.parents.x.wrapper.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.StringRes;

import com.renteto.parents.x.R;

/**
 * The one busy dialog of the app: show() replaces any dialog still open, dismiss() closes it.
 */
public class ProgressDialogUtils {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, R.string.toast_loading);
    }

    public static void show(Context context, @StringRes int msg) {
        dismiss();
        // A finishing activity can no longer show a window.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(msg));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window of a destroyed activity is already gone
            }
            dialog = null;
        }
    }
}
