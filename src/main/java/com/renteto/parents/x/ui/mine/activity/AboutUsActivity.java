/*
 * Shows the about-us screen with a fixed image, the contact phone from AppInitialize, the app
 * version and an address. The address is not set here; AboutUsPresenter supplies it later by
 * calling displayAddress.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.mine.presenter.AboutUsPresenter;
import com.renteto.parents.x.ui.mine.view.AboutUsView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.Glide;

public class AboutUsActivity extends BaseMvpActivity<AboutUsView,AboutUsPresenter> implements AboutUsView{

    @Bind(R.id.ivAboutUs) ImageView ivAboutUs;
    @Bind(R.id.address) TextView address;
    @Bind(R.id.tel) TextView tel;
    @Bind(R.id.versionName) TextView versionName;

    @Override protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override protected void onViewCreated() {
        tel.setText(AppInitialize.initContactPhone());
        Glide.with(ParentApplication.getContext())
                .load(R.mipmap.ic_about_us)
                .into(ivAboutUs);
        // The address arrives later, when the presenter calls displayAddress with the text.
        _presenter.loadMerchantDefaultInfo();
        // The version name gets a V prefix, so 2.3.1 is shown as V2.3.1.
        versionName.setText("V"+Utils.currentApkVersionName());
    }

    /**
     * Called back by AboutUsPresenter once loadMerchantDefaultInfo has the merchant's address
     * text.
     */
    @Override public void displayAddress(String detail) {
        address.setText(detail);
    }
}
