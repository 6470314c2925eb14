/*
 * Implements the grow-up contract's model by calling the ApiClient service from getDefault(2) and
 * passing each call through RxTransformer.ioToUI(); no state is kept, and the caller subscribes to
 * the returned Observable.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.compat.base.BaseModel;
import com.renteto.parents.x.compat.contract.GrowUpInteractionContract;

import rx.Observable;

public  class GrowUpInteractionModel extends BaseModel implements GrowUpInteractionContract.GrowUpInteractionModel {

    @NonNull
    public static GrowUpInteractionModel newInstance() {
        // Each call builds a new instance; nothing is cached.
        return new GrowUpInteractionModel();
    }

    @Override
    public Observable<ArticleInfoResponse> loadArticleInfo(ArticleInfoParams params){
      return ApiClient.getDefault(2)
                .getArticleInfo(params)
                .compose(RxTransformer.<ArticleInfoResponse>ioToUI());
    }

    @Override
    public Observable<FunctionSetResponse> loadMainCategory(HomePageConfigParams params) {
        // Requests the page function config, the same endpoint method the discover and personal
        // models use.
        return ApiClient.getDefault(2)
                .getPageFunctionConfig(params)
                .compose(RxTransformer.<FunctionSetResponse>ioToUI());
    }
}
