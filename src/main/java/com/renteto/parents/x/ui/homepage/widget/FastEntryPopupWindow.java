/*
 * Small quick-menu popup with four entries: home, timetable, share and consultation. Each tap
 * first dismisses this window. Then it opens MainActivity at a tab, opens the phone dialer with
 * the contact number, or shows a share window anchored to the content view given to the
 * constructor. The share window is created once and reused on later taps.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.SharePopupWindow;

public class FastEntryPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private View content;
    private ShareEntity entity;

    public FastEntryPopupWindow(Activity baseActivity, View content, ShareEntity entity) {
        super(baseActivity);
        this.content = content;
        this.entity = entity;
    }

    @Override
    protected int getWindowWidth() {
        // A quarter of the screen width in integer math, so a width of 1080 gives 270.
        return Utils.getWidth(baseActivity) / 4;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_fastentry;
    }

    @Override
    protected void onViewCreated(View view) {
        // This window is the listener for all four entries, and onClick tells them apart by id.
        view.findViewById(R.id.tv_home).setOnClickListener(this);
        view.findViewById(R.id.tv_timetable).setOnClickListener(this);
        view.findViewById(R.id.tv_share).setOnClickListener(this);
        view.findViewById(R.id.tv_consultation).setOnClickListener(this);
    }

    @Override
    protected void otherAttrs() {
        // The dismiss listener is set before the base class's own setup runs.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
        super.otherAttrs();
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes this menu whichever entry was tapped, even one whose
        // id matches no case.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_home:
                MainActivity.startFrom(baseActivity, MainAdapter.HOME_PAGE);
                break;
            case R.id.tv_timetable:
                MainActivity.startFrom(baseActivity, MainAdapter.TIME_TABLE);
                break;
            case R.id.tv_consultation:
                // ACTION_DIAL fills the number into the dialer without placing the call; the
                // contact number is read at tap time.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                        AppInitialize.initContactPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                baseActivity.startActivity(intent);
                break;
            case R.id.tv_share:
                // The share window is built on the first share tap with the constructor's entity
                // and reused on later taps, so it always shows that same entity.
                if (mPopupWindow == null) {
                    mPopupWindow = new SharePopupWindow(baseActivity, entity);
                }
                mPopupWindow.showAtLocation(content, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private SharePopupWindow mPopupWindow;
}
