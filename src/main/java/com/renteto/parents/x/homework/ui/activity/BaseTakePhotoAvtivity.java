/*
 * Base for MVP screens that shoot or pick photos. One TakePhoto, made on first use, receives this
 * activity's create, save-state and activity-result calls before the superclass does. It reports
 * back through the three result-listener methods; by default only a failure does anything, by
 * showing a toast.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * A screen that takes photos: owns one TakePhoto bound to this activity, passes it the activity's
 * state and results, and gets its answers through takeSuccess / takeFail / takeCancel.
 */
public abstract class BaseTakePhotoAvtivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P>
        implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto gets its saved state back before super.onCreate runs any set-up.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // This activity is both the host of the photo calls and the listener for their
            // results.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toastMsg(msg);
    }

    @Override
    public void takeCancel() {
    }
}
