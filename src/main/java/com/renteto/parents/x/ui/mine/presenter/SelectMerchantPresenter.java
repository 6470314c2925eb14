/*
 * Loads the brand and campus entries for the current parent and lets the parent change the default
 * merchant. getMerchantInfo shows the merchant list, an empty page for no data, or an error page
 * on either failure. updateMerchant sends the chosen merchant id and notifies the view only when
 * the response status is true. Both show the processing dialog before the request and dismiss it
 * in onBeforeResponseOperation.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.x.ui.mine.view.SelectMerchantView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SelectMerchantPresenter extends BasePresenter<SelectMerchantView> {

    /**
     * 获取品牌校区信息
     */
    public void getMerchantInfo() {
        getView().processingDialog();
        addSubscription(RequestClient.getBrandList(new MerchantParams.Builder().parentId(RenteToParent.getParentId()).build())
                .subscribe(new SimpleResponseObserver<BrandResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(BrandResponse response) {
                        // A size above 0 fills the list; otherwise the empty page is shown.
                        if (DataUtils.getSize(response.result.data) > 0) {
                            getView().provideMerchantInfo(response.result.data);
                        } else {
                            getView().showEmptyPage();
                        }
                    }

                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                        // Both failure paths run the base handling first and then show the error
                        // page.
                        getView().showErrorPage();
                    }


                    @Override
                    public void onResponseStatusFail(String status, String message) {
                        super.onResponseStatusFail(status, message);
                        getView().showErrorPage();
                    }
                }));
    }

    /**
     * 更改默认品牌校区
     */
    public void updateMerchant(String merchantId) {
        getView().processingDialog();
        // The merchant id goes in through buildWithMerchantId rather than build().
        addSubscription(RequestClient.updateDefaultMerchant(
                new MerchantParams.Builder()
                        .parentId(RenteToParent.getParentId())
                        .buildWithMerchantId(merchantId))
                .subscribe(new SimpleResponseObserver<UpdateMerchantResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(UpdateMerchantResponse response) {
                        // A false status gives no callback, so the view is not told anything
                        // beyond the dialog dismissal.
                        if (response.status) {
                            getView().updateMerchantSucess();
                        }
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // Both failure overrides only call super, so failures get the base
                        // handling alone and no view callback.
                        super.onResponseFail(message);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                        super.onResponseStatusFail(status, message);
                    }
                }));
    }
}
