package com.renteto.parents.x.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the app's pop-up windows: inflates the subclass's layout at the subclass's size, hands
 * the root view to onViewCreated, then applies otherAttrs (focusable, closed by a touch outside,
 * transparent background; subclasses add animations and listeners).
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Activity baseActivity;
    protected View rootView;

    public BasePopupWindow(Activity context) {
        super(context);
        this.baseActivity = context;
        rootView = LayoutInflater.from(context).inflate(getWindowLayoutId(), null);
        setContentView(rootView);
        setWidth(getWindowWidth());
        setHeight(getWindowHeight());
        onViewCreated(rootView);
        otherAttrs();
    }

    protected abstract int getWindowLayoutId();

    protected abstract int getWindowWidth();

    protected abstract int getWindowHeight();

    protected abstract void onViewCreated(View rootView);

    protected void otherAttrs() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
