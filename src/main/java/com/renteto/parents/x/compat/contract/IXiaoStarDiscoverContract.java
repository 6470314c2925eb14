/*
 * Declares one screen's view, presenter and model: the presenter is bound to this model and view,
 * and its three no-argument actions must get the request parameters for the model calls from
 * elsewhere.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.IXiaoNewWorkParams;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.IXiaoWorkResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.compat.base.IBaseModel;
import com.renteto.parents.x.compat.base.IBaseView;

import java.util.List;

import rx.Observable;

public interface IXiaoStarDiscoverContract {
    interface IXiaoStarDiscoverView extends IBaseView {
        void displayCategory(List<FunctionSetResponse.ResultBean.PageFunction> categorys);
        /**
         * works uses ChildWorkResponse items while loadChildWork yields IXiaoWorkResponse, so
         * results are not passed through unchanged.
         */
        void displayChildWork(List<ChildWorkResponse.ResultBean.HomeWork> works, boolean isFinshOrNoData);
        /**
         * refreshCompleted carries no data, so it can be sent after success or failure alike.
         */
        void refreshCompleted();
    }

    abstract class IXiaoStarDiscoverPresenter extends BaseCompatPresenter<IXiaoStarDiscoverModel,IXiaoStarDiscoverView>{
        public abstract void loadMainCategory();
        public abstract void onHeaderClick();
        public abstract void loadChildWork();
    }

    interface IXiaoStarDiscoverModel extends IBaseModel {
        Observable<FunctionSetResponse> loadMainCategory(HomePageConfigParams params);
        Observable<IXiaoWorkResponse> loadChildWork(IXiaoNewWorkParams params);
    }

}
