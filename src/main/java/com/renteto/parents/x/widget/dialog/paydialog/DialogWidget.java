package com.renteto.parents.x.widget.dialog.paydialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * A dialog without title whose content is the given view (e.g. a PayPasswordView).
 */
public class DialogWidget extends Dialog {

    public DialogWidget(Activity activity, android.view.View content) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
    }
}
