/*
 * Feeds the parent's profile screen from three independent requests: parent details, the page's
 * function configuration and the merchant list. Each result is handed to a MineView method, and
 * the parent details are first stored in RenteToParent. The config and merchant calls open the
 * processing dialog and close it from onBeforeResponseOperation, while loadDetail shows none.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.MerchantResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MinePresenter extends BasePresenter<MineView> {
    /**
     * Looks up the parent by the stored phone and parent id. Both failure overrides are empty and
     * skip the base handling, so errors leave the screen as it is.
     */
    public void loadDetail() {
        addSubscription(RequestClient.getParentDetail(new ParentDetailParams.Builder()
                        .phone(RenteToParent.phone())
                        .parentId(RenteToParent.getParentId())
                        .build())
                .subscribe(new SimpleResponseObserver<ParentDetailResponse>() {
                    @Override
                    public void onResponse(ParentDetailResponse response) {
                        // fillParentInfo takes no arguments, so the result is stored in
                        // RenteToParent before the view is told to fill.
                        RenteToParent.set(response.result);
                        getView().fillParentInfo();
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                    }
                }));
    }

    /**
     * Requests function config of type "2" for the merchant id from PropertiesUtil and passes
     * result.data to refreshConfig.
     */
    public void getPersonalPageConfig() {
        getView().processingDialog();
        addSubscription(RequestClient.getPageFunctionConfig(new HomePageConfigParams.Builder()
                .type("2")
                .buildWithMerchantId(PropertiesUtil.getMerchantId()))
                .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
                    @Override
                    public void onResponse(FunctionSetResponse response) {
                        getView().refreshConfig(response.result.data);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                    }
                }));
    }

    /**
     * Queries the merchants linked to this parent under the configured merchant id.
     */
    public void getMerchantInfo() {
        getView().processingDialog();
        addSubscription(RequestClient.getMerchantList(new MerchantParams.Builder()
                .parentId(RenteToParent.getParentId())
                .buildWithMerchantId(PropertiesUtil.getMerchantId()))
                .subscribe(new SimpleResponseObserver<MerchantResponse>() {
                    @Override
                    public void onResponse(MerchantResponse response) {
                        // The allied-school entry appears only with two or more merchants; with
                        // one or none, nothing changes on the view.
                        if (DataUtils.getSize(response.result) > 1) {
                            getView().showAlliedSchool();
                        }
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                        super.onResponseFail(errorMsg);
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                        super.onResponseStatusFail(errorCode, errorMsg);
                    }
                }));
    }
}
