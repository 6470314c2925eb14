/*
 * Shows a one-button tip dialog with the given message, whose right button dismisses it.
 * Touch-outside and back-press dismissal are both turned off, so the user closes it with that
 * button.
 */
package com.renteto.parents.x.widget.publicdialog;

import android.content.Context;
import android.content.DialogInterface;

public class PublicDialogHelper {
    public static void showPublic(Context context, String message) {

        // Each call builds and shows a new dialog instance; none is cached.
        PublicDialog publicDialog = new PublicDialog.Builder()
                .attach(context)
                .tipMsg(message)
                .rightButtonText("确认")
                /** 监听事件 */
                .delegate(new PublicDialog.PublicDelegate() {

                    @Override
                    public void onRightClick(DialogInterface di) {
                        di.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface di) {
                        super.onDismiss(di);
                    }
                }).canceledOnTouchOutSide(false)//点击外部是否消失
                .backPressDismissEnable(false)//是否可以回退消失
                .create();
        publicDialog.show();
    }
}
