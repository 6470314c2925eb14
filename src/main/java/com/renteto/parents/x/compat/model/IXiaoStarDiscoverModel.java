/*
 * Implements the discover contract's model: both calls go to the service from
 * ApiClient.getDefault(2) and are composed with RxTransformer.ioToUI() before being returned for
 * the caller to subscribe.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.IXiaoNewWorkParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.IXiaoWorkResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.compat.base.BaseModel;
import com.renteto.parents.x.compat.contract.IXiaoStarDiscoverContract;

import rx.Observable;

public  class IXiaoStarDiscoverModel extends BaseModel implements IXiaoStarDiscoverContract.IXiaoStarDiscoverModel {

    @NonNull
    public static IXiaoStarDiscoverModel newInstance() {
        // A new model per call; it holds no state.
        return new IXiaoStarDiscoverModel();
    }

    @Override
    public Observable<FunctionSetResponse> loadMainCategory(HomePageConfigParams params) {
        // Same getPageFunctionConfig call as the grow-up and personal models use; only the passed
        // params differ here.
        return ApiClient.getDefault(2)
                .getPageFunctionConfig(params)
                .compose(RxTransformer.<FunctionSetResponse>ioToUI());
    }

    @Override
    public Observable<IXiaoWorkResponse> loadChildWork(IXiaoNewWorkParams params) {
        // Returns IXiaoWorkResponse, which the contract's view does not take directly.
        return ApiClient.getDefault(2)
                .loadChildWork(params)
                .compose(RxTransformer.<IXiaoWorkResponse>ioToUI());
    }
}
