/*
 * Ties together the view, presenter and model types for one screen: the presenter is typed on this
 * model and view, so its inherited mIModel and mIView fields expose exactly these methods.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.compat.base.IBaseModel;
import com.renteto.parents.x.compat.base.IBaseView;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public interface GrowUpInteractionContract {
    interface GrowUpInteractionView extends IBaseView {
        /**
         * displayCategory and displayInterActions take the same PageFunction list type, while the
         * model has a single function-config call, loadMainCategory, returning
         * FunctionSetResponse.
         */
        void displayCategory(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions);
        void displayInterActions(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions);
        void displayArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfoList);
    }

    abstract class GrowUpInteractionPresenter extends BaseCompatPresenter<GrowUpInteractionModel,GrowUpInteractionView>{
        public abstract void loadMainCategory();
        /**
         * initActionData has no matching model method here.
         */
        public abstract void initActionData();
        public abstract void loadArticleInfo();
    }

    interface GrowUpInteractionModel extends IBaseModel {
        Observable<FunctionSetResponse> loadMainCategory(HomePageConfigParams params);
        Observable<ArticleInfoResponse> loadArticleInfo(@Body ArticleInfoParams params);
    }

}
