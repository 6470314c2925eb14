/*
 * Presenter for a personal page that loads the parent's profile and a server-configured list of
 * personal actions. loadDetail writes the returned profile into the RenteToParent holder and then
 * tells the view to refill itself. loadPersonalAction shows a dialog and passes the function list
 * to the view. Both subscribe through the inherited model, register with mRxManager and return
 * early when the model or view is missing.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.x.compat.contract.IXiaoStarPersonalContract;
import com.renteto.parents.x.compat.model.IXiaoStarPersonalModel;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;

import java.util.List;

public class IXiaoStarPersonalPresenter extends IXiaoStarPersonalContract.IXiaoStarPersonalPresenter {
    @NonNull
    public static IXiaoStarPersonalPresenter newInstance() {
        return new IXiaoStarPersonalPresenter();
    }

    @Override
    protected IXiaoStarPersonalContract.IXiaoStarPersonalModel getModel() {
        return IXiaoStarPersonalModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadDetail() {
        // The phone and parent id both come from RenteToParent, the same holder that the response
        // is written back into.
        ParentDetailParams params = new ParentDetailParams.Builder()
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId())
                .build();
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadParentDetail(params).subscribe(new SimpleResponseObserver<ParentDetailResponse>() {
            @Override
            public void onBeforeResponseOperation() {
            }

            @Override
            public void onResponse(ParentDetailResponse response) {
                // The store is updated before fillParentInfo because that call takes no data. The
                // view can only show the new details once they have been saved.
                RenteToParent.set(response.result);
                mIView.fillParentInfo();
            }
        }));
    }

    @Override
    public void loadPersonalAction() {
        mIView.processingDialog();
        // Type "2" differs from the "1" sent by the category loads. build() is used instead of
        // buildWithMerchantId, so the ApiConfig merchant id is not attached to this request.
        HomePageConfigParams params = new HomePageConfigParams.Builder()
                .type("2")
                .build();
        if (mIModel == null || mIView == null) return;
        mRxManager.register(
                mIModel.loadPersonalAction(params)
                        .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                mIView.dismissProcessingDialog();
                                mIView.refreshCompleted();
                            }

                            @Override
                            public void onResponse(FunctionSetResponse response) {
                                // The view gets response.result.data, the PageFunction list.
                                mIView.displayPersonalAction(response.result.data);
                            }
                        })
        );
    }

    public void initPersonalActions(List<FunctionSetResponse.ResultBean.PageFunction> result) {
    }
}
