/*
 * Edits the user's real name. The field is prefilled from RenteToParent.name() and given a length
 * limit. Throttled taps on save hand the text to EditRealNamePresenter. The screen is started for
 * a result, so setSuccessResult can report a successful save to the caller through the result
 * code.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.EditRealNamePresenter;
import com.renteto.parents.x.ui.mine.view.EditRealNameView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class EditRealNameActivity extends BaseMvpActivity<EditRealNameView, EditRealNamePresenter> implements EditRealNameView {
    /**
     * Found with findViewById in onViewCreated, because ButterKnife is turned off for this screen.
     */
    XEditText realName;


    /**
     * Started for a result with REQUEST_CODE_EDIT_REAL_NAME, which the caller matches in its
     * result handling.
     */
    public static void startFrom(Activity activity) {
        activity.startActivityForResult(new Intent(activity, EditRealNameActivity.class), Constants.REQUEST_CODE_EDIT_REAL_NAME);
    }

    /**
     * Returning false makes the base class skip ButterKnife binding, so views must be found by
     * hand.
     */
    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected EditRealNamePresenter createPresenter() {
        return new EditRealNamePresenter();
    }

    @Override
    protected void onViewCreated() {
        realName = (XEditText) findViewById(R.id.realName);
        // clickThrottle collapses rapid taps, so one press does not send several uploads.
        addViewSubscription(RxView.clicks(findViewById(R.id.save))
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        _presenter.uploadUserRealName(realName.getText().toString());
                    }
                }));
        String realNameContent = RenteToParent.name();
        // A null stored name becomes empty, so the length check and setText below can run.
        if (realNameContent == null) realNameContent = "";
        // The limit is the larger of 10 and the current name's length, so an existing longer name
        // is never cut. A 14-character name gives a limit of 14; a 3-character name gives 10.
        int length = realNameContent.length() > 10 ? realNameContent.length() : 10;
        realName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        realName.setText(realNameContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_realname;
    }

    @Override
    public void setSuccessResult() {
        // Sets RESULT_CODE_EDIT_REAL_NAME_SUCCESS before finishing, so the starting activity
        // receives that code.
        setResult(Constants.RESULT_CODE_EDIT_REAL_NAME_SUCCESS);
        finish();
    }
}
