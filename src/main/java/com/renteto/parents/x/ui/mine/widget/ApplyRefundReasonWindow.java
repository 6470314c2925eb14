/*
 * Popup that lets the user tick refund reasons and reports them through a listener. The
 * constructor stores the listener, onViewCreated binds the checkbox list, and onClick handles the
 * two buttons. Reset unticks everything; ok gathers the ticked labels and either rejects the
 * choice or hands the list to the listener and closes. Showing dims the activity at half strength,
 * and the dismiss listener set in otherAttrs restores it.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundReasonWindow extends BasePopupWindow {
    @Bind({R.id.farAway, R.id.badCondition, R.id.conflictTraining, R.id.classNotOpen, R.id.environmentPoor, R.id.textBookUnitary,
            R.id.errorTaking, R.id.noTimeStudy, R.id.teachingContent, R.id.withoutPrivileges, R.id.notResponsible, R.id.otherMachine
            , R.id.cassy, R.id.others})
    List<CheckBox> attrs;
    private OnApplyRefundReasonListener onApplyRefundReasonListener;
    /**
     * Reused across ok presses and cleared each time, so the listener receives this same list
     * object; a caller that keeps it will see it change on the next ok or reset.
     */
    private List<String> reasons = new ArrayList<>();

    public ApplyRefundReasonWindow(Activity activity, OnApplyRefundReasonListener onApplyRefundReasonListener) {
        super(activity);
        this.onApplyRefundReasonListener = onApplyRefundReasonListener;
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_apply_refund_filter;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @OnClick({R.id.reset, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset:
                clearCheckBoxSelected();
                break;
            case R.id.ok:
                // Starting empty makes each ok press reflect only the boxes ticked now; zero ticks
                // gives an empty list that still goes to the listener and closes the popup.
                reasons.clear();
                for (CheckBox attr : attrs) {
                    if (attr.isChecked()) {
                        reasons.add(attr.getText().toString());
                    }
                }
                // The cap is three: with four ticked the toast asks for at most three and the
                // popup stays open for editing; with three or fewer the list is sent and the
                // window closes.
                if (reasons.size() > 3) {
                    Toast.makeText(ParentApplication.getContext(), "您最多可选择三个退班原因", Toast.LENGTH_SHORT).show();
                } else {
                    onApplyRefundReasonListener.onReasonSelect(reasons);
                    dismiss();
                }
                break;
        }
    }

    private void clearCheckBoxSelected() {
        for (CheckBox attr : attrs) {
            attr.setChecked(false);
        }
        reasons.clear();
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

    public interface OnApplyRefundReasonListener {
        void onReasonSelect(List<String> reasons);
    }
}
