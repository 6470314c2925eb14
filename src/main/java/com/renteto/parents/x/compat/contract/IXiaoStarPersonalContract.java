/*
 * Declares the personal screen's view, presenter and model: the presenter's two no-argument
 * actions sit beside two model calls, one yielding a FunctionSetResponse and one a
 * ParentDetailResponse.
 */
package com.renteto.parents.x.compat.contract;

import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.compat.base.IBaseModel;
import com.renteto.parents.x.compat.base.IBaseView;

import java.util.List;

import rx.Observable;

public interface IXiaoStarPersonalContract {
    interface IXiaoStarPersonalView extends IBaseView {
        void displayPersonalAction(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions);
        /**
         * fillParentInfo takes no argument, so the parent detail is not handed to the view through
         * this call.
         */
        void fillParentInfo();
        void refreshCompleted();
    }

    abstract class IXiaoStarPersonalPresenter extends BaseCompatPresenter<IXiaoStarPersonalModel,IXiaoStarPersonalView>{
        public abstract void loadPersonalAction();
        public abstract void loadDetail();
    }

    interface IXiaoStarPersonalModel extends IBaseModel {
        Observable<FunctionSetResponse> loadPersonalAction(HomePageConfigParams params);
        Observable<ParentDetailResponse> loadParentDetail(ParentDetailParams params);
    }

}
