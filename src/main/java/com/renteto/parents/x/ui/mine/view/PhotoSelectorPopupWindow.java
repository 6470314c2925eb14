/*
 * Fills in the hooks of BasePopupWindow: a layout id, full width with content height, and the
 * button wiring in onViewCreated. showAtLocation dims the activity to half brightness before
 * showing, and the dismiss listener set in otherAttrs restores it. The delegate is the only route
 * by which a choice leaves the window.
 */
package com.renteto.parents.x.ui.mine.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

/**
 * Bottom sheet for choosing a photo: take one with the camera or pick one from the album. The
 * window closes itself before calling the delegate.
 */
public class PhotoSelectorPopupWindow extends BasePopupWindow {

    /**
     * Must be non-null: it is called without a check once takePhoto or openAlbum is clicked.
     */
    private OnPhotoSelectorActionDelegate delegate;

    public PhotoSelectorPopupWindow(Activity activity, OnPhotoSelectorActionDelegate delegate) {
        super(activity);
        this.delegate = delegate;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_photo_selector;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onViewCreated(View view) {
        // One listener serves all three buttons. Every click closes the window first, then the id
        // picks the delegate call; cancel matches neither branch, so it only closes.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (v.getId() == R.id.takePhoto) {
                    delegate.takePhoto();
                } else if (v.getId() == R.id.openAlbum) {
                    delegate.openAlbum();
                }
            }
        };
        view.findViewById(R.id.takePhoto).setOnClickListener(onClickListener);
        view.findViewById(R.id.openAlbum).setOnClickListener(onClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(onClickListener);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        // Undoes the dimming of showAtLocation however the window is closed.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before calling super so the window opens over an already dimmed activity. Only this
        // show method is overridden, so this is the only one that dims.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnPhotoSelectorActionDelegate {
        void takePhoto();

        void openAlbum();
    }
}
