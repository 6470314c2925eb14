/*
 * Shows the parent's merchants in a grid and lets the user pick one to switch to. Once the view is
 * created, it wires the item-click listener and asks the presenter to load the merchants, which
 * come back through displayParentMerchant. Picking a merchant that has a city sends it straight to
 * the presenter for updating. A merchant missing a city name or id first opens the city picker,
 * and the city chosen there is written into the merchant when the result returns. A successful
 * update posts a ChangeMerchantEvent on the RxBus and closes the screen.
 */
package com.renteto.parents.x.aixiaostart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.GridView;

import butterknife.Bind;

import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.aixiaostart.ui.adapter.IXiaoStarMerchantAdapter;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.compat.base.MvpCompatActivity;
import com.renteto.parents.x.compat.contract.MerchantSelectedContract;
import com.renteto.parents.x.compat.presenter.MerchantSelectPresenter;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

/**
 * @desc 选择机构页面
 */

public class IXiaoStarMerchantActivity extends MvpCompatActivity<MerchantSelectedContract.MerchantSelectedPresenter> implements MerchantSelectedContract.IMerchantSelectedView {


    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.fgv_merchant)
    GridView fgv_merchant;

    private IXiaoStarMerchantAdapter dcAdapter;
    /**
     * Last merchant tapped in the grid, kept so onActivityResult can fill in its city after the
     * city picker returns.
     */
    private LoginResponse.Result.Merchant merchant;

    public static void startFrom(Activity ctx) {
        Intent intent = new Intent(ctx, IXiaoStarMerchantActivity.class);
        LauncherManager.launcher.launch(ctx, intent);
    }


    @NonNull
    @Override
    public BaseCompatPresenter initPresenter() {
        return MerchantSelectPresenter.newInstance();
    }

    @Override
    public void displayParentMerchant(List<LoginResponse.Result.Merchant> result) {
        // The adapter is built only on the first delivery; later deliveries reuse it, and
        // setMerchants replaces the list on every call, including the first.
        if (dcAdapter == null) {
            dcAdapter = new IXiaoStarMerchantAdapter(result);
            fgv_merchant.setAdapter(dcAdapter);
        }
        dcAdapter.setMerchants(result);
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_select;
    }


    @Override
    public void refreshCompleted() {

    }


    @Override
    protected void onViewCreated() {
        initListener();
        mPresenter.loadParentMerchant();
    }


    public void initListener() {
        // Item clicks pass through RxExt.clickThrottle before reaching the handler, and the
        // subscription is handed to addViewSubscription.
        addViewSubscription(RxAdapterView.itemClickEvents(fgv_merchant)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        merchant = (LoginResponse.Result.Merchant) fgv_merchant.getAdapter().getItem(adapterViewItemClickEvent.position());
                        // Either field being empty (null or zero length) routes through the city
                        // picker with request code 1, the code onActivityResult checks for.
                        if (TextUtils.isEmpty(merchant.login_city_name) || TextUtils.isEmpty(merchant.login_city_id)) {
                            // 机构未设置城市时先选择城市
                            Intent intent = new Intent(visitActivity(), ChangeCityActivity.class);
                            intent.putExtra("IXiaoMerchantId", merchant.merchant_id);
                            LauncherManager.launcher.launchForResult(visitActivity(), intent, 1);
                        } else {
                            mPresenter.updateMerchant(merchant);
                        }


                    }
                }));
    }


    @Override
    protected void initTitleBar() {
        setTitleCenter(ParentApplication.getContext().getString(R.string.title_merchant_selected));
        setCenterTitleColor(ContextCompat.getColor(this, R.color.white));
        setNavigationIcon(R.mipmap.back_white);
        setTitleBackgroundColor(ContextCompat.getColor(this, R.color.themeColor));
    }


    @Override
    protected void onRetryClick() {

    }

    @Override
    public Activity visitActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled; any other pair leaves the merchant
        // unchanged and sends no update.
        if (requestCode == 1 && resultCode == 2 && merchant != null) {
            // The city now stored in SpsActions is copied into the merchant, so the presenter
            // receives a merchant with both city fields set.
            String curCityName = SpsActions.getCurrentCity().getName();
            String curCityId = SpsActions.getCurrentCity().getId();
            merchant.login_city_id = curCityId;
            merchant.login_city_name = curCityName;
            mPresenter.updateMerchant(merchant);
        }
    }

    @Override
    public void updateMerchantSucess() {
        // Other listeners learn of the switch through the event before this screen finishes.
        RxBus.post(new ChangeMerchantEvent());
        finish();

    }
}
