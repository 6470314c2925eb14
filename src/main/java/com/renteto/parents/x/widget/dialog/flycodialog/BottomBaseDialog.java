/*
 * A full-width bottom dialog with optional animations. onCreate sets the subclass's content at
 * screen width and fixes the window to the bottom. onStart refills the content through
 * setUiBeforShow and plays the window-in animation on animateView. dismiss plays the window-out
 * animation on the same view. Both animations happen only when animateView and the subclass's
 * animator set are non-null.
 */
package com.renteto.parents.x.widget.dialog.flycodialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog at the bottom of the screen, full width. With an animateView (the screen behind),
 * that view plays the subclass's window-in animation when the dialog shows and the window-out
 * animation when it goes.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends Dialog {
    protected Context context;
    protected DisplayMetrics dm;
    protected View animateView;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        this.context = context;
        this.animateView = animateView;
        // The display metrics are read once, so the content width follows the screen width at
        // construction time.
        this.dm = context.getResources().getDisplayMetrics();
    }

    /**
     * The dialog's content.
     */
    public abstract View onCreateView();

    /**
     * Fills the content before each show.
     */
    public abstract void setUiBeforShow();

    protected BaseAnimatorSet getWindowInAs() {
        return null;
    }

    protected BaseAnimatorSet getWindowOutAs() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because Android rejects the
        // request once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(onCreateView(), new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame, so the content reaches
            // the screen edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The content is refilled on every start, so a dialog shown again shows current data.
        setUiBeforShow();
        BaseAnimatorSet in = getWindowInAs();
        if (animateView != null && in != null) {
            in.playOn(animateView);
        }
    }

    @Override
    public void dismiss() {
        BaseAnimatorSet out = getWindowOutAs();
        // The out animation plays only while the dialog is showing. super.dismiss runs right after
        // it starts, so the dialog does not wait for the animation to finish.
        if (animateView != null && out != null && isShowing()) {
            out.playOn(animateView);
        }
        super.dismiss();
    }
}
