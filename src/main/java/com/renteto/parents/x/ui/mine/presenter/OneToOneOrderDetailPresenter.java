/*
 * Loads the details of one order of one of three kinds (one-to-one, rolling and full-time), each
 * from its own endpoint and each passed to its own OneToOneOrderDetailView method. Each loader
 * shows the processing dialog and sends the order id with the parent id from RenteToParent. It
 * then dismisses the dialog in onBeforeResponseOperation after the base handling. On failure it
 * falls back to showErrorPage. A null result also leads to the error page for rolling and
 * full-time orders, and an empty commodity does for one-to-one orders.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.OtoOrderDetailsParams;
import com.renteto.parents.api.response.FullTimeOrderDetailsResponse;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.RollingDetailsResponse;
import com.renteto.parents.x.ui.mine.view.OneToOneOrderDetailView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OneToOneOrderDetailPresenter extends BasePresenter<OneToOneOrderDetailView> {

    public void getOrderDetail(String orderId) {
        getView().showOrderDetail(null);
    }

    public void getOrderDetails(String orderId, int type) {
        getOtoOrderDetails(orderId);
    }

    /**
     * Requests the rolling-order detail; a null result or any failure shows the error page.
     */
    public void getRollingOrderDetails(String orderId) {
        getView().processingDialog();
        addSubscription(RequestClient.getRollingOrderDetail(new OtoOrderDetailsParams.Builder()
                .orderId(orderId)
                .parentId(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<RollingDetailsResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        // The base handling runs before the dialog is dismissed.
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(RollingDetailsResponse response) {
                        if (response.result == null) {
                            getView().showErrorPage();
                        } else {
                            getView().showRollingOrderDetail(response.result);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // Failure handling in super runs first, then the error page replaces the
                        // content.
                        super.onResponseFail(msg);
                        getView().showErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        super.onResponseStatusFail(status, msg);
                        getView().showErrorPage();
                    }
                }));
    }

    /**
     * Requests the one-to-one detail; an order whose commodity is empty is shown as an error page
     * rather than as a detail.
     */
    public void getOtoOrderDetails(String orderId) {
        getView().processingDialog();
        addSubscription(RequestClient.getOtoOrderDetail(new OtoOrderDetailsParams.Builder()
                .orderId(orderId)
                .parentId(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<OtoOrderDetailsResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(OtoOrderDetailsResponse response) {
                        // The empty-commodity check, not a null check, decides between the error
                        // page and the detail.
                        if (response.result.order.commodity.isEmpty()) {
                            getView().showErrorPage();
                        } else {
                            getView().showOrderDetail(response.result);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().showErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        super.onResponseStatusFail(status, msg);
                        getView().showErrorPage();
                    }
                }));
    }

    /**
     * Same flow as getRollingOrderDetails, for full-time orders: a null result or any failure
     * shows the error page, and otherwise showFullTimeOrderDetail gets the result.
     */
    public void getFullTimeOrderDetails(String orderId) {
        getView().processingDialog();
        addSubscription(RequestClient.getFullTimeOrderDetail(new OtoOrderDetailsParams.Builder()
                .orderId(orderId)
                .parentId(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<FullTimeOrderDetailsResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(FullTimeOrderDetailsResponse response) {
                        if (response.result == null) {
                            getView().showErrorPage();
                        } else {
                            getView().showFullTimeOrderDetail(response.result);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().showErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        super.onResponseStatusFail(status, msg);
                        getView().showErrorPage();
                    }
                }));
    }

}
