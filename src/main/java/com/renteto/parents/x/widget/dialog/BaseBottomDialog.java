/*
 * A bottom sheet dialog fragment. onCreate drops the title, onCreateView inflates the subclass
 * layout and hands it to bindView, and onStart places the window at the bottom with full width,
 * wrapped height and the subclass's dim amount.
 */
package com.renteto.parents.x.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog fragment that slides up from the bottom of the screen at full width. Subclasses give
 * the layout and bind its views; the screen behind is dimmed by getDimAmount.
 */
public abstract class BaseBottomDialog extends DialogFragment {
    private static final String TAG = "base_bottom_dialog";

    public abstract int getLayoutRes();

    public abstract void bindView(View parent);

    public float getDimAmount() {
        return 0.2f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme and only removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This uses getDialog(), so it relies on the fragment being shown as a dialog.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        // The window attributes are set after super.onStart, which shows the dialog, so they are
        // applied every time it starts.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = getDimAmount();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void show(FragmentManager fragmentManager) {
        // Shown under a fixed tag, so every instance uses the same tag in the fragment manager.
        show(fragmentManager, TAG);
    }
}
