package com.renteto.parents.x.widget.selectdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;

/**
 * A full-width pop-up at the bottom of the screen that reports the user's answer to its button
 * listener: a choice (sure), the cancel button (discard), or the window closing (dismiss).
 */
public abstract class BaseNoticeWindow extends PopupWindow {
    /** Why the window closed: a choice was made, it was cancelled, or it was closed otherwise. */
    public static final int DISMISS_SURE = 0;
    public static final int DISMISS_DISCARD = 1;
    public static final int DISMISS_OTHER = 2;

    public interface OnButtonListener {
        void onSureListener(View view, SelectModel model);

        void onDiscardListener(View view);

        void onDismissListener(View view, int cause);
    }

    protected final Context context;
    protected OnButtonListener buttonListener;
    protected int dismissCause = DISMISS_OTHER;

    public BaseNoticeWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (buttonListener != null) {
                    buttonListener.onDismissListener(getContentView(), dismissCause);
                }
                dismissCause = DISMISS_OTHER;
            }
        });
    }

    public void setButtonListener(OnButtonListener listener) {
        this.buttonListener = listener;
    }

    /**
     * Shows the window at the bottom of parent's window.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
