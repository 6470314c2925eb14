// Stand-in for the maker's base library (com.coding.qzy.baselibrary): shows a caller's view as a
// pop-up. The alert style is a centred dialog that only the view's own buttons close.
package com.coding.qzy.baselibrary.widget.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public class PopWindow {

    public enum PopWindowStyle {
        PopAlert
    }

    private final Dialog dialog;

    private PopWindow(Builder builder) {
        dialog = new Dialog(builder.activity);
        if (builder.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) builder.view.getParent()).removeView(builder.view);
        }
        dialog.setContentView(builder.view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopAlert;
        private View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Builds the pop-up, shows it and returns it. */
        public PopWindow show() {
            PopWindow popWindow = new PopWindow(this);
            popWindow.show();
            return popWindow;
        }
    }
}
