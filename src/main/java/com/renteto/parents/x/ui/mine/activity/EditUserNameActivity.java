/*
 * Edits the user's user name. The field is prefilled from RenteToParent.userName() and given a
 * length limit. Throttled taps on save send both the edited text and the name stored when the
 * screen opened to EditUserNamePresenter. The screen is started for a result, and setSuccessResult
 * reports a successful save back to the caller.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.EditUserNamePresenter;
import com.renteto.parents.x.ui.mine.view.EditUserNameView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class EditUserNameActivity extends BaseMvpActivity<EditUserNameView, EditUserNamePresenter> implements EditUserNameView {
    /**
     * Found with findViewById in onViewCreated, since ButterKnife binding is off here.
     */
    XEditText userName;
    /**
     * Read once in onViewCreated and never changed after; it may be null, and is passed to the
     * presenter as it is.
     */
    private String oldUserName;

    public static void startFrom(Activity activity) {
        // Started for a result with REQUEST_CODE_EDIT_USER_NAME, the code the caller checks.
        activity.startActivityForResult(new Intent(activity, EditUserNameActivity.class),Constants.REQUEST_CODE_EDIT_USER_NAME);
    }

    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected EditUserNamePresenter createPresenter() {
        return new EditUserNamePresenter();
    }

    @Override
    protected void onViewCreated() {
        userName = (XEditText) findViewById(R.id.userName);
        // clickThrottle keeps a burst of taps from sending several uploads.
        addViewSubscription(RxView.clicks(findViewById(R.id.save))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        _presenter.uploadUserName(userName.getText().toString(),oldUserName);
                    }
                }));
        oldUserName = RenteToParent.userName();
        // Only the displayed text falls back to empty; oldUserName keeps any null for the
        // presenter.
        String userNameContent = oldUserName == null ? "" : oldUserName;
        // The limit is 10, or longer if the stored name is longer. A 12-character name gives a
        // limit of 12; a 4-character name gives 10.
        int length = userNameContent.length()>10 ? userNameContent.length(): 10;
        userName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        userName.setText(userNameContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_username;
    }

    @Override
    public void setSuccessResult() {
        // Sets RESULT_CODE_EDIT_USER_NAME_SUCCESS and then finishes, so the caller sees the
        // success code.
        setResult(Constants.RESULT_CODE_EDIT_USER_NAME_SUCCESS);
        finish();
    }
}
