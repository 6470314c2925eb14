/*
 * Shows a confirmation popup with a title, a message and ok and cancel buttons, each text
 * optional. Constructors only store texts, delegates and the cancelEnable flag; the bound views
 * receive them on the first showAtLocation, so ButterKnife.bind in onViewCreated has to have run
 * before that. Every show dims the activity to 0.5, and the dismiss listener set in otherAttrs
 * restores it. A click on either button calls the matching delegate, if any, and then dismisses.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

/***
 * 确认信息弹窗
 */
public class SurePopupWindow extends BasePopupWindow {
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.sureTitle)
    TextView sureTitle;
    @Bind(R.id.tipMessage)
    TextView tipMessage;
    @Bind(R.id.divider)
    View divider;

    private SureDelegate sureDelegate;
    private String title;
    private String message;
    private String okStr;
    private String cancelStr;
    private CancelDelegate cancelDelegate;
    /**
     * Defaults to true; only the constructor taking a boolean can turn it off, which hides the
     * cancel button and divider at first show.
     */
    private boolean cancelEnable = true;
    /**
     * Cleared after the first show, so later shows reuse the texts set then and only dim and
     * display.
     */
    private boolean isFirstShow = true;

    public SurePopupWindow(Activity context) {
        super(context);
    }

    public SurePopupWindow(Activity context, SureDelegate delegate) {
        super(context);
        this.sureDelegate = delegate;
    }

    public SurePopupWindow(Activity context, String title, String message, SureDelegate delegate) {
        super(context);
        this.title = title;
        this.message = message;
        this.sureDelegate = delegate;
    }

    public SurePopupWindow(Activity context, String title, String message, SureDelegate sureDelegate, CancelDelegate cancelDelegate) {
        super(context);
        this.title = title;
        this.message = message;
        this.sureDelegate = sureDelegate;
        this.cancelDelegate = cancelDelegate;
    }

    public SurePopupWindow(Activity context, String title, String message, String okStr, SureDelegate delegate, boolean cancelEnable) {
        super(context);
        this.title = title;
        this.message = message;
        this.okStr = okStr;
        this.sureDelegate = delegate;
        this.cancelEnable = cancelEnable;
    }

    public SurePopupWindow(Activity context, String title, String message, String okStr, String cancelStr, SureDelegate delegate) {
        super(context);
        this.title = title;
        this.message = message;
        this.okStr = okStr;
        this.cancelStr = cancelStr;
        this.sureDelegate = delegate;
    }

    public SurePopupWindow(Activity context, String title, String message, String okStr, String cancelStr, SureDelegate sureDelegate, CancelDelegate cancelDelegate) {
        super(context);
        this.title = title;
        this.message = message;
        this.okStr = okStr;
        this.cancelStr = cancelStr;
        this.sureDelegate = sureDelegate;
        this.cancelDelegate = cancelDelegate;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_edit_realname_sure;
    }

    @Override
    protected int getWindowWidth() {
        // Three quarters of the value Utils.getWidth returns; multiplying before dividing keeps
        // the integer result close, e.g. 1080 gives 3240 / 4 = 810.
        return Utils.getWidth(baseActivity) * 3 / 4;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onViewCreated(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the becomeDark call made in showAtLocation each time the window closes,
                // whichever way it is dismissed.
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:// 取消
                // The cancel delegate runs only while cancelEnable is true; the window is
                // dismissed in either case.
                if (cancelDelegate != null && cancelEnable) {
                    cancelDelegate.onCancel();
                }

                dismiss();
                break;
            case R.id.ok:// 确定
                // sureDelegate is read at click time, so setSureDelegate takes effect even after
                // the window was shown.
                if (sureDelegate != null) {
                    sureDelegate.onSure();
                }
                dismiss();
                break;
        }
    }

    public interface SureDelegate {
        void onSure();
    }

    public interface CancelDelegate {
        void onCancel();
    }

    public void setSureDelegate(SureDelegate delegate) {
        this.sureDelegate = delegate;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 初始化控件
        if (isFirstShow) {
            // TextUtils.isEmpty treats null and empty alike, so an unset or empty title, message
            // or button text keeps whatever the layout defines.
            if (!TextUtils.isEmpty(title)) {
                sureTitle.setText(title);
            }

            if (!TextUtils.isEmpty(message)) {
                tipMessage.setText(message);
            }

            if (!TextUtils.isEmpty(okStr)) {
                ok.setText(okStr);
            }

            // Selected marks ok as the sole button when cancel is hidden; how that looks is left
            // to the layout's resources.
            ok.setSelected(false);

            if (cancelEnable) {
                if (!TextUtils.isEmpty(cancelStr)) {
                    cancel.setText(cancelStr);
                }
            } else {
                ok.setSelected(true);
                divider.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
            }

            isFirstShow = false;
        }
        // Dimming happens on every show, before the base call displays the window.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
