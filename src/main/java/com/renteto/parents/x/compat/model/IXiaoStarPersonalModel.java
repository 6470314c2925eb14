/*
 * Implements the personal contract's model: loadPersonalAction uses the getDefault(2) service and
 * loadParentDetail the getApiService() one, each composed with RxTransformer.ioToUI() and returned
 * for the caller to subscribe.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.compat.base.BaseModel;
import com.renteto.parents.x.compat.contract.IXiaoStarPersonalContract;

import rx.Observable;

public  class IXiaoStarPersonalModel extends BaseModel implements IXiaoStarPersonalContract.IXiaoStarPersonalModel {

    @NonNull
    public static IXiaoStarPersonalModel newInstance() {
        return new IXiaoStarPersonalModel();
    }

    @Override
    public Observable<FunctionSetResponse> loadPersonalAction(HomePageConfigParams params) {
        // The same getPageFunctionConfig request the grow-up and discover models send.
        return ApiClient.getDefault(2)
                .getPageFunctionConfig(params)
                .compose(RxTransformer.<FunctionSetResponse>ioToUI());
    }

    @Override
    public Observable<ParentDetailResponse> loadParentDetail(ParentDetailParams params) {
        // This call's client differs from the one loadPersonalAction uses, so the two requests do
        // not share it.
        return ApiClient.getApiService()
                .getParentDetail(params)
                .compose(RxTransformer.<ParentDetailResponse>ioToUI());
    }
}
