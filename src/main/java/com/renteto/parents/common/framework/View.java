/*
 * Declares what a screen offers shared logic: toasts from a string resource or text, showing and
 * dismissing a processing dialog, and access to its Activity.
 */
package com.renteto.parents.common.framework;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

public interface View {
    void toastMsg(@StringRes int msg);

    void toastMsg(@NonNull String msg);

    void processingDialog();

    void processingDialog(@StringRes int msg);

    void dismissProcessingDialog();

    Activity visitActivity();
}
