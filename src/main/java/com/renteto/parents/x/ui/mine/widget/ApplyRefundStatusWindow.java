/*
 * Popup offering four mutually exclusive refund statuses and reporting the chosen one as an int.
 * onViewCreated binds the views and ticks the all box as the default. Each status tap clears every
 * box and reticks only the tapped one, so at most one stays checked. On ok the checked box's
 * string tag is parsed into status and passed to the listener before the popup closes. Dimming on
 * show is undone by the dismiss listener set in otherAttrs.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class ApplyRefundStatusWindow extends BasePopupWindow {
    @Bind({R.id.all, R.id.quiting, R.id.quitFail, R.id.quited})
    List<CheckBox> attrs;
    @Bind(R.id.all)
    CheckBox all;
    @Bind(R.id.quiting)
    CheckBox quiting;
    @Bind(R.id.quitFail)
    CheckBox quitFail;
    @Bind(R.id.quited)
    CheckBox quited;
    private OnApplyRefundStatusListener onApplyRefundReasonListener;
    /**
     * Holds 0 whenever no box is checked, since reset is the only way to uncheck all and it zeroes
     * this too; otherwise ok overwrites it with the checked box's tag.
     */
    private int status;

    public ApplyRefundStatusWindow(Activity activity, OnApplyRefundStatusListener onApplyRefundReasonListener) {
        super(activity);
        this.onApplyRefundReasonListener = onApplyRefundReasonListener;
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        all.setChecked(true);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_apply_refund_status_filter;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @OnClick({R.id.reset, R.id.ok, R.id.all, R.id.quiting, R.id.quitFail, R.id.quited})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset:
                clearCheckBoxSelected();
                break;
            // The tap has already toggled the box, so clearing first and then forcing it back on
            // keeps it ticked even when the user tapped a box that was already ticked.
            case R.id.all:
                clearCheckBoxSelected();
                all.setChecked(true);
                break;
            case R.id.quiting:
                clearCheckBoxSelected();
                quiting.setChecked(true);
                break;
            case R.id.quitFail:
                clearCheckBoxSelected();
                quitFail.setChecked(true);
                break;
            case R.id.quited:
                clearCheckBoxSelected();
                quited.setChecked(true);
                break;
            case R.id.ok:
                // Each tag must be a numeric string for parseInt. With the single-selection rule
                // only one box matches, and with none checked status stays 0 from reset.
                for (CheckBox attr : attrs) {
                    if (attr.isChecked()) {
                        status = Integer.parseInt((String) attr.getTag());
                    }
                }
                onApplyRefundReasonListener.onStatusSelect(status);
                dismiss();
                break;
        }
    }

    private void clearCheckBoxSelected() {
        for (CheckBox attr : attrs) {
            attr.setChecked(false);
        }
        status = 0;
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnApplyRefundStatusListener {
        void onStatusSelect(int status);
    }
}
