/*
 * Presenter for a home screen that loads a banner, a category menu, hot courses, an article and
 * the app configuration. refresh starts four of these loads by calling them one after another;
 * each subscribes on its own, so their responses are not ordered. Each of the three loads that
 * opens a dialog also calls refreshCompleted in its before-response hook. loadAppConfig shows
 * nothing and only stores the configuration through HybridUtils and SpsActions for use elsewhere.
 * Every load shares the inherited mIModel, mIView and mRxManager and returns before subscribing
 * when the model or view is missing.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiConfig;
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
import com.renteto.parents.x.compat.contract.IXiaoStarHomeContract;
import com.renteto.parents.x.compat.model.IXiaoStarHomeModel;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class IXiaoStarHomePresenter extends IXiaoStarHomeContract.IXiaoStarHomePresenter {
    @NonNull
    public static IXiaoStarHomePresenter newInstance() {
        return new IXiaoStarHomePresenter();
    }

    @Override
    public void refresh() {
        // loadArticleInfo is not part of refresh, so a refresh leaves the article as it was. The
        // calls do not wait for one another, so this order only sets when each request is sent.
        loadHomeBanner();
        loadMainCategory();
        loadHotCourse();
        loadAppConfig();
    }

    @Override
    protected IXiaoStarHomeContract.IXiaoStarHomeModel getModel() {
        return IXiaoStarHomeModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadMainCategory() {
        mIView.processingDialog();
        // This category request uses its own parameter type with only the ApiConfig merchant id,
        // not the type "1" HomePageConfigParams used by the other presenters.
        IXiaoCategoryParams params = new IXiaoCategoryParams.Builder()
                .buildWithMerchantId(ApiConfig.getMerchantId());
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadMainCategory(params).subscribe(new SimpleResponseObserver<IXiaoCategoryResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
                mIView.refreshCompleted();
            }

            @Override
            public void onResponse(IXiaoCategoryResponse response) {
                // Categories come from response.result.menu, not from result.data as in the
                // function-set responses.
                mIView.displayCategory(response.result.menu);
            }
        }));
    }

    @Override
    public void loadAppConfig() {
        // The boolean from PropertiesUtil.IsAlliedSchool() is turned into the string "1" when true
        // and an empty string otherwise, because the builder takes a string.
        String isAlliedSchool = PropertiesUtil.IsAlliedSchool() ? "1" : "";
        AppConfigParams params = new AppConfigParams.Builder()
                .isAlliedSchool(isAlliedSchool)
                .build();
        if (mIModel == null || mIView == null) return;
        // No dialog is opened for this request, so the before-response hook has nothing to close
        // and is left empty.
        mRxManager.register(mIModel.loadAppConfig(params).subscribe(new SimpleResponseObserver<AppConfigResponse>() {
            @Override
            public void onBeforeResponseOperation() {
            }

            @Override
            public void onResponse(AppConfigResponse response) {
                // The whole response is saved through HybridUtils, and the invoice type is saved
                // separately through SpsActions, so later readers of those stores see this
                // configuration.
                HybridUtils.saveConfigration(response);
                SpsActions.setInvoiceType(response.result.invoice_type);
            }

            // Both failure callbacks are overridden with empty bodies, which replaces whatever
            // SimpleResponseObserver does for them. A failed config load then changes no stored
            // values here.
            @Override
            public void onResponseFail(String msg) {

            }

            @Override
            public void onResponseStatusFail(String code, String msg) {

            }
        }));
    }

    @Override
    public void loadHomeBanner() {
        mIView.processingDialog();
        HomeImgParams params = new HomeImgParams.Builder().build();
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadHomeBanner(params).subscribe(new SimpleResponseObserver<HomePageImgResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
                mIView.refreshCompleted();
            }

            @Override
            public void onResponse(HomePageImgResponse response) {
                // A missing result and a missing banner list both reach displayBanner as null. In
                // either case the view gets the default width and height from Constants, so it
                // must handle a null list.
                if (response.result == null || response.result.banner == null)
                    mIView.displayBanner(null, Constants.BannerWidthDefault, Constants.BannerHeightDefault);
                else
                    mIView.displayBanner(response.result.banner, Constants.BannerWidthDefault, Constants.BannerHeightDefault);
            }
        }));
    }

    @Override
    public void loadHotCourse() {
        mIView.processingDialog();
        // The city and coordinates are read from values stored by SpsActions, so the hot courses
        // follow whatever location was saved there last.
        DiscountHotRecommendGoodsParams params = new DiscountHotRecommendGoodsParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .build();
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadHotCourse(params).subscribe(new SimpleResponseObserver<DiscountHotRecommendGoodsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
                mIView.refreshCompleted();
            }

            @Override
            public void onResponse(DiscountHotRecommendGoodsResponse response) {
                // The whole result object is passed to displayHotCourse without being unpacked.
                mIView.displayHotCourse(response.result);
            }
        }));
    }


    @Override
    public void loadArticleInfo() {
        // refresh never calls this method, so a caller has to invoke it separately.
        ArticleInfoParams params = new ArticleInfoParams.Builder().build();
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadArticleInfo(params).subscribe(new SimpleResponseObserver<ArticleInfoResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
                mIView.refreshCompleted();
            }

            @Override
            public void onResponse(ArticleInfoResponse response) {
                mIView.displayArticleInfo(response.result);
            }
        }));
    }


}
