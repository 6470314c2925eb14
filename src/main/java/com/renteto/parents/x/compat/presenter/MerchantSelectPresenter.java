/*
 * Presenter for choosing among the merchants linked to the signed-in parent and switching to one
 * of them. loadParentMerchant fetches the list for the parent id held in RenteToParent.
 * updateMerchant sends the chosen merchant id and, only when the server reports success, saves the
 * city, the API merchant id and the merchant details before notifying the view. Other presenters
 * read ApiConfig.getMerchantId() when building requests, so their later loads use the new merchant
 * after a successful switch.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.x.compat.contract.MerchantSelectedContract;
import com.renteto.parents.x.compat.model.MerchantSelectedModel;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class MerchantSelectPresenter extends MerchantSelectedContract.MerchantSelectedPresenter {
    @NonNull
    public static MerchantSelectPresenter newInstance() {
        return new MerchantSelectPresenter();
    }


    @Override
    protected MerchantSelectedContract.IMerchantSelectedModel getModel() {
        return MerchantSelectedModel.newInstance();
    }

    @Override
    public void onStart() {
    }


    @Override
    public void loadParentMerchant() {
        mIView.processingDialog();
        MerchantParams params = new MerchantParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadParentMerchant(params).subscribe(new SimpleResponseObserver<MerchantResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
                mIView.refreshCompleted();
            }

            @Override
            public void onResponse(MerchantResponse response) {
                mIView.displayParentMerchant(response.result);
            }
        }));
    }

    @Override
    public void updateMerchant(final LoginResponse.Result.Merchant model) {
        mIView.processingDialog();
        // The request carries the parent id and the chosen merchant's id. That id is attached
        // through buildWithMerchantId rather than taken from ApiConfig, which still holds the old
        // merchant at this point.
        MerchantParams params = new MerchantParams.Builder()
                .parentId(RenteToParent.getParentId())
                .buildWithMerchantId(model.merchant_id);

        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.updateMerchant(params).subscribe(new SimpleResponseObserver<UpdateMerchantResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
                mIView.refreshCompleted();
            }

            @Override
            public void onResponse(UpdateMerchantResponse response) {
                // When status is false, nothing is saved and updateMerchantSucess is not called,
                // so the previous merchant stays in effect everywhere.
                if (response.status) {
                    SpsActions.saveCity(model.login_city_name,model.login_city_id);
                    // ApiConfig is updated along with the SpsActions copies. The other presenters'
                    // buildWithMerchantId calls read ApiConfig.getMerchantId(), so their next
                    // requests carry this id.
                    ApiConfig.setMerchantId(model.merchant_id);
                    SpsActions.saveMerchant(model.merchant_name, model.merchant_id, model.logo, model.share_merchant_name);
                    // The view is notified last, after every store has been written, so anything
                    // it reloads in response sees the new merchant.
                    mIView.updateMerchantSucess();
                }
            }
        }));
    }
}
