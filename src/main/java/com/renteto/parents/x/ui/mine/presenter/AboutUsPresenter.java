/*
 * Fetches the merchant's default info and shows its address on the About Us view, keeping the last
 * good address in local preferences. A successful response both displays and saves the address. A
 * network failure or a failed status shows the saved copy instead, so the screen can still show an
 * address if one was stored earlier.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MerchantDefaultInfoParams;
import com.renteto.parents.api.response.MerchantDefaultInfoResponse;
import com.renteto.parents.x.ui.mine.view.AboutUsView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.Observable;

/**
 * 关于我们
 */
public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    public void loadMerchantDefaultInfo() {
        Observable<MerchantDefaultInfoResponse> merchantDefaultInfo = RequestClient.loadMerchantDefaultInfo(new MerchantDefaultInfoParams());
        addSubscription(merchantDefaultInfo.subscribe(new SimpleResponseObserver<MerchantDefaultInfoResponse>() {
            @Override
            public void onResponse(MerchantDefaultInfoResponse response) {
                getView().displayAddress(response.result.addr.address);
                // Saved right after display so that both failure branches below can show this
                // address on a later call.
                SpsActions.saveMerchantAddress(response.result.addr.address);
            }

            @Override
            public void onResponseFail(String msg) {
                getView().displayAddress(SpsActions.merchantAddress());
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                getView().displayAddress(SpsActions.merchantAddress());
            }
        }));
    }
}
