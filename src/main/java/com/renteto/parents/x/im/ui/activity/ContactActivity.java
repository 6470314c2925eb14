/*
 * Screen that only shows the activity_contact layout and has no view logic of its own.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public class ContactActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter satisfies the BaseMvpActivity contract without adding any
        // behavior.
        return new BasePresenter<BaseView>() {
        };
    }

    public static void startFrom(Activity visitActivity) {
        Intent intent = new Intent(visitActivity, ContactActivity.class);
        visitActivity.startActivity(intent);
    }

    /**
     * Left empty because nothing in the layout is bound from code.
     */
    @Override
    protected void onViewCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }
}
