/*
 * Declares the home screen's view, presenter and model. The model offers five calls, each taking
 * its own params type and returning an Observable of the matching response; the presenter has a
 * no-argument method for each plus refresh(), and the view has a display method per kind of
 * content besides network-error and refresh-completed signals.
 */
package com.renteto.parents.x.compat.contract;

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
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.compat.base.IBaseModel;
import com.renteto.parents.x.compat.base.IBaseView;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public interface IXiaoStarHomeContract {
    interface IXiaoStarHomeView extends IBaseView {
        void showNetworkError();
        void displayBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners, int mOriginX, int mOriginY);
        void displayHotCourse(DiscountHotRecommendGoodsResponse.ResultBean result);
        /**
         * Categories here are IXiaoCategoryResponse items, unlike the PageFunction lists the other
         * contracts use for displayCategory.
         */
        void displayCategory(List<IXiaoCategoryResponse.ResultBean.Category> pageFunctions);
        void displayArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfoList);
        void refreshCompleted();
    }

    abstract class IXiaoStarHomePresenter extends BaseCompatPresenter<IXiaoStarHomeModel,IXiaoStarHomeView>{
        public abstract void loadMainCategory();
        public abstract void loadHomeBanner();
        public abstract void loadHotCourse();
        public abstract void loadArticleInfo();
        /**
         * refresh() has no model call of its own.
         */
        public abstract void refresh();
        public abstract void loadAppConfig();
    }

    interface IXiaoStarHomeModel extends IBaseModel {
        Observable<IXiaoCategoryResponse> loadMainCategory(IXiaoCategoryParams params);
        Observable<HomePageImgResponse> loadHomeBanner(HomeImgParams params);
        Observable<DiscountHotRecommendGoodsResponse> loadHotCourse(DiscountHotRecommendGoodsParams params);
        Observable<ArticleInfoResponse> loadArticleInfo(@Body ArticleInfoParams params);
        /**
         * No view method accepts AppConfigResponse, so the app config result reaches nothing on
         * this view directly.
         */
        Observable<AppConfigResponse> loadAppConfig(AppConfigParams params);
    }

}
