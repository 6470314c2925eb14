/*
 * Shows a full-width share sheet with four share entries and a cancel button, built on
 * BasePopupWindow through its layout, size and attribute hooks. Showing the sheet dims the host
 * activity. The dismiss listener set in otherAttrs restores it, so the dim is undone however the
 * window closes.
 */
package com.renteto.parents.x.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;

public class SharePopupWindow extends BasePopupWindow implements View.OnClickListener {
    private ShareEntity entity;
    private LinearLayout ll_wechat_moment, ll_wechat, ll_qq, ll_qq_zone;
    private TextView cancel;


    public SharePopupWindow(Activity activity,ShareEntity entity) {
        super(activity);
        this.entity=entity;
    }


    @Override
    protected void onViewCreated(View view) {
        // Binds the four share rows and the cancel text from popupwindow_share and sends all their
        // clicks to onClick.
        ll_wechat_moment = (LinearLayout) view.findViewById(R.id.ll_wechat_moment);
        ll_wechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
        ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        ll_qq_zone = (LinearLayout) view.findViewById(R.id.ll_qq_zone);
        cancel = (TextView) view.findViewById(R.id.cancel);

        ll_wechat_moment.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qq_zone.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_share;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the activity before the window appears. The matching becomeNormal runs in the
        // dismiss listener.
        Utils.becomeDark(baseActivity,0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
        }
        dismiss();
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        // Undoing the dim on dismiss, rather than in onClick, also covers closes that do not come
        // from a click.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });

    }

    @Override
    protected int getWindowWidth() {
        // The sheet fills the screen's width, and its height follows its content.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
