/*
 * Shows a popup anchored at the bottom that combines a number keypad, the six-digit password
 * display it types into, and a forgot-password link. Binding and linking the keypad to the display
 * happen in onViewCreated. The password-complete callback is set on the keypad each time the popup
 * is shown, not at construction. Typed digits are cleared both when the window is dismissed and
 * again just before it is shown, so each showing starts empty.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.x.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PasswordBoxPopupWindow extends BasePopupWindow {


    @Bind(R.id.forgetPassword)
    TextView forgetPassword;
    @Bind(R.id.numberPanel)
    NumberPanel numberPanel;
    @Bind(R.id.sixPasswordPanel)
    SixPasswordPanel sixPasswordPanel;


    private PasswordPanelActionDelegate passwordPanelActionDelegate;
    private NumberPanel.PasswordOkDelegate passwordOkDelegate;

    /**
     * Either delegate may be null; with a null forget-password delegate, a tap on the link does
     * nothing.
     */
    public PasswordBoxPopupWindow(Activity context, PasswordPanelActionDelegate passwordPanelActionDelegate, NumberPanel.PasswordOkDelegate passwordOkDelegate) {
        super(context);
        this.passwordPanelActionDelegate = passwordPanelActionDelegate;
        this.passwordOkDelegate = passwordOkDelegate;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_password_box;
    }


    @Override
    protected void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
        //必须要SixPasswordPanel依附到NumberPanel上面
        numberPanel.attachSixPasswordPane(sixPasswordPanel);
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordPanelActionDelegate != null) {
                    passwordPanelActionDelegate.onForgetPassword();
                }
            }
        });
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // Clearing on dismiss keeps a half-typed password from showing up the next time the popup
        // opens.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearPassword();
            }
        });
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
    }

    /**
     * Reinstalls the callback and wipes any digits before showing; gravity is replaced with
     * bottom, while x and y pass through.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        numberPanel.setPasswordOkDelegate(passwordOkDelegate);
        numberPanel.clearBits();
        super.showAtLocation(parent, Gravity.BOTTOM, x, y);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void clearPassword() {
        numberPanel.clearBits();
    }

    public interface PasswordPanelActionDelegate {
        void onForgetPassword();
    }
}
