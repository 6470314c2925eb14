/*
 * Backs the shopping-cart screen with three requests: loading the parent's cart for a location,
 * editing cart entries by id, and verifying a chosen set of cart entries before ordering. Each
 * request opens the processing dialog, is added through addSubscription, closes the dialog when a
 * response arrives and reports through ShopCarDetailView callbacks. On success, verification
 * echoes the caller's own parent id and cart ids back to the view, so the next step uses exactly
 * the selection that was checked rather than anything from the response.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.OrderListVerificationParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.x.ui.timetable.view.ShopCarDetailView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.List;

public class ShopCarDetailPresenter extends BasePresenter<ShopCarDetailView> {



    /**
     * lat and lng are sent as the strings given. On success the view gets the result list; both
     * failure paths show the error page.
     */
    public void getParentShoppingCartLIst(String parent_id, String lat, String lng) {
        getView().processingDialog();
        addSubscription(
                RequestClient.getParentShoppingCartLIst(
                        new ShopCarDetailParams.Builder()
                                .parent_id(parent_id)
                                .lat(lat)
                                .lng(lng)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<ShopCarDetailResponse>() {
                            @Override
                            public void onResponseFail(String message) {
                                // super runs first so the base observer's own failure handling
                                // still happens before the error page is shown.
                                super.onResponseFail(message);
                                getView().displayErrorPage();
                            }

                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(ShopCarDetailResponse response) {
                                getView().refreshShopCarDetails(response.result);
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {
                                getView().dismissProcessingDialog();
                                getView().displayErrorPage();
                            }
                        })
        );
    }


    /**
     * Sends the cart ids to edit and hands the whole response to the view. Failures only close the
     * dialog and show no message.
     */
    public void editParentShoppingCart(List<String> shopping_cart_id) {
        getView().processingDialog();
        addSubscription(
                RequestClient.editParentShoppingCart(
                        new EditShopCarParams.Builder()
                                .shopping_cart_id(shopping_cart_id)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<EditShopCarStateResponse>() {
                            @Override
                            public void onResponseFail(String message) {
                                super.onResponseFail(message);
                            }

                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(EditShopCarStateResponse response) {
                                getView().editShopCarState(response);
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {
                                getView().dismissProcessingDialog();
                            }
                        })
        );
    }


    /**
     * Both arguments are final because the success callback passes these inputs, not the response,
     * to subOrderVerifySuccess.
     */
    public void getGoodsOrderListVerification(final String parent_id, final List<String> shopping_cart_ids) {
        getView().processingDialog();
        addSubscription(
                RequestClient.getGoodsOrderListVerification(
                        new OrderListVerificationParams.Builder()
                                .parentId(parent_id)
                                .shopping_cart_ids(shopping_cart_ids)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<OrderVerificationResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(OrderVerificationResponse response) {
                                getView().subOrderVerifySuccess(parent_id,shopping_cart_ids);
                            }

                            @Override
                            public void onResponseFail(String message) {
                                super.onResponseFail(message);
                            }

                            // A status failure with a body passes code and response to the view,
                            // which chooses the error to show. The message-only variant below
                            // leaves the view unchanged.
                            @Override
                            public void onResponseStatusFail(String code, OrderVerificationResponse response) {
                                getView().subOrderVerifyError(code,response);
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {

                            }
                        })
        );
    }

}
