/*
 * Implements the merchant contract's model: both calls go to the ApiClient.getDefault(2) service,
 * each composed with RxTransformer.ioToUI() and returned for the caller to subscribe; no state is
 * kept.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.compat.base.BaseModel;
import com.renteto.parents.x.compat.contract.MerchantSelectedContract;

import retrofit2.http.Body;

import rx.Observable;

public  class MerchantSelectedModel extends BaseModel implements MerchantSelectedContract.IMerchantSelectedModel {

    @NonNull
    public static MerchantSelectedModel newInstance() {
        return new MerchantSelectedModel();
    }

    @Override
    public Observable<MerchantResponse> loadParentMerchant(MerchantParams params) {
        // Requests the merchant list with the same MerchantParams type that updateMerchant sends.
        return ApiClient.getDefault(2)
                .getIXiaoMerchantList(params)
                .compose(RxTransformer.<MerchantResponse>ioToUI());
    }

    @Override
    public Observable<UpdateMerchantResponse> updateMerchant(@Body MerchantParams params) {
        // params goes to the service's updateMerchant as given, with no fields added here.
        return ApiClient.getDefault(2)
                .updateMerchant(params)
                .compose(RxTransformer.<UpdateMerchantResponse>ioToUI());
    }
}
