/*
 * Shows a number keypad in a popup anchored at the bottom of the screen, with the
 * password-complete callback supplied at construction. The keypad field is filled only by binding
 * in onViewCreated. The callback and a SixPasswordPanel display are handed to the keypad only when
 * attachSixPasswordPanel is called, so that call must come after binding and before any input is
 * expected.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.x.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class NumberPopupWindow extends BasePopupWindow {

    @Bind(R.id.numberPanel)
    NumberPanel numberPanel;


    private NumberPanel.PasswordOkDelegate passwordOkDelegate;

    public NumberPopupWindow(Activity context, NumberPanel.PasswordOkDelegate passwordOkDelegate) {
        super(context);
        this.passwordOkDelegate = passwordOkDelegate;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_number;
    }


    @Override
    protected void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
    }


    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    /**
     * Links the keypad to a password display that lives elsewhere, then installs the stored
     * callback; both steps need numberPanel to be bound already.
     */
    public void attachSixPasswordPanel(SixPasswordPanel sixPasswordPane) {
        numberPanel.attachSixPasswordPane(sixPasswordPane);
        numberPanel.setPasswordOkDelegate(passwordOkDelegate);
    }

    /**
     * The gravity argument is ignored and the window is always shown at the bottom of parent; x
     * and y are still passed through.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, Gravity.BOTTOM, x, y);
    }

    public void clear() {
        numberPanel.clearBits();
    }
}
