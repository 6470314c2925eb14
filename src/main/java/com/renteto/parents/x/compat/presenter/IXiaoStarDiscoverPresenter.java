/*
 * Presenter for a discover screen that loads a server-configured category grid and the parent's
 * child work list. Each load shows a processing dialog, builds parameters, subscribes to the
 * model's observable and registers it with mRxManager. The observer's before-response hook closes
 * the dialog and ends the view's refresh state, and onResponse passes the data on to the view.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.IXiaoNewWorkParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.IXiaoWorkResponse;
import com.renteto.parents.x.compat.contract.IXiaoStarDiscoverContract;
import com.renteto.parents.x.compat.model.IXiaoStarDiscoverModel;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;

public class IXiaoStarDiscoverPresenter extends IXiaoStarDiscoverContract.IXiaoStarDiscoverPresenter {
    @NonNull
    public static IXiaoStarDiscoverPresenter newInstance() {
        return new IXiaoStarDiscoverPresenter();
    }

    @Override
    protected IXiaoStarDiscoverContract.IXiaoStarDiscoverModel getModel() {
        return IXiaoStarDiscoverModel.newInstance();
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onHeaderClick() {

    }

    @Override
    public void loadMainCategory() {
        mIView.processingDialog();
        // Type "1" and the ApiConfig merchant id are the same as in the growth interaction
        // screen's category request, so both screens ask for the same configuration for the
        // current merchant.
        HomePageConfigParams params = new HomePageConfigParams.Builder()
                .type("1")
                .buildWithMerchantId(ApiConfig.getMerchantId());
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadMainCategory(params).subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
                mIView.refreshCompleted();
            }

            @Override
            public void onResponse(FunctionSetResponse response) {
                mIView.displayCategory(response.result.data);
            }
        }));
    }

    @Override
    public void loadChildWork() {
        mIView.processingDialog();
        // The work list is keyed by the parent id held in RenteToParent rather than by the
        // merchant.
        IXiaoNewWorkParams params = new IXiaoNewWorkParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadChildWork(params).subscribe(new SimpleResponseObserver<IXiaoWorkResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
                mIView.refreshCompleted();
            }

            @Override
            public void onResponse(IXiaoWorkResponse response) {
                // The second argument reports whether the same list is empty, so the view can pick
                // an empty state without checking again. For example, an empty data list arrives
                // together with true.
                mIView.displayChildWork(response.result.data,response.result.data.isEmpty());
            }
        }));
    }
}
