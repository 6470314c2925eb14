/*
 * Implements the home contract's model with five stateless calls. Four go to the service from
 * ApiClient.getDefault(2) and loadHotCourse to ApiClient.getApiService(); every call is composed
 * with RxTransformer.ioToUI() and returned for the caller to subscribe. loadAppConfig also runs
 * OnAppConfigAction on each response.
 */
package com.renteto.parents.x.compat.model;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.observers.actions.OnAppConfigAction;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.IXiaoCategoryParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.IXiaoCategoryResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.compat.base.BaseModel;
import com.renteto.parents.x.compat.contract.IXiaoStarHomeContract;

import rx.Observable;

public  class IXiaoStarHomeModel extends BaseModel implements IXiaoStarHomeContract.IXiaoStarHomeModel {


    @NonNull
    public static IXiaoStarHomeModel newInstance() {
        return new IXiaoStarHomeModel();
    }

    @Override
    public Observable<DiscountHotRecommendGoodsResponse> loadHotCourse(DiscountHotRecommendGoodsParams params) {
        // Unlike the other four calls, this uses getApiService() rather than getDefault(2);
        // changing it switches the client the request goes through.
        return ApiClient.getApiService()
                .getDiscountHotRecommendGoods(params)
                .compose(RxTransformer.<DiscountHotRecommendGoodsResponse>ioToUI());
    }

    @Override
    public Observable<HomePageImgResponse> loadHomeBanner(HomeImgParams params) {
        return ApiClient.getDefault(2)
                .getHomeImg(params)
                .compose(RxTransformer.<HomePageImgResponse>ioToUI());
    }

    @Override
    public Observable<IXiaoCategoryResponse> loadMainCategory(IXiaoCategoryParams params) {
        // Uses loadIXIaoCategory, unlike the page-function endpoint that the other models call for
        // categories.
        return ApiClient.getDefault(2)
                .loadIXIaoCategory(params)
                .compose(RxTransformer.<IXiaoCategoryResponse>ioToUI());
    }

    @Override
    public Observable<ArticleInfoResponse> loadArticleInfo(ArticleInfoParams params) {
        // Same getArticleInfo call as the grow-up model.
        return ApiClient.getDefault(2)
                .getArticleInfo(params)
                .compose(RxTransformer.<ArticleInfoResponse>ioToUI());
    }

    @Override
    public Observable<AppConfigResponse> loadAppConfig(AppConfigParams params) {
        return ApiClient.getDefault(2)
                .getConfigure(params)
                .doOnNext(new OnAppConfigAction())
                .compose(RxTransformer.<AppConfigResponse>ioToUI())
                ;
    }
}
