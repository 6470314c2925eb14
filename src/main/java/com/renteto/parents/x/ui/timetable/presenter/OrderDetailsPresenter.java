/*
 * Fetches one order's details and deletes or cancels an order for the current parent, reporting
 * each outcome to the view. Delete and cancel open the processing dialog with their own message
 * and handle only success and, for cancel, one status code themselves.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.MyOrderDetailsParams;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.view.OrderDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public void getMyOrderDetails(String id,String parentId) {
        getView().processingDialog();
        addSubscription(RequestClient.getMyOrderDetails(new MyOrderDetailsParams.Builder()
                .parent_order_id(id)
                .parentId(parentId)
                .build()).subscribe(new SimpleResponseObserver<MyOrderDetailsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(MyOrderDetailsResponse response) {
                // Passes the whole response on, so the view reads the fields itself.
                getView().refreshOrderDetails(response);
            }

            @Override
            public void onResponseFail(String errorMsg) {
                super.onResponseFail(errorMsg);
                // A network failure runs the base handling and then shows the error page.
                getView().displayErrorPage();
            }

            @Override
            public void onResponseStatusFail(String code, String errorMsg) {
                // A status failure only dismisses the dialog, and no error page is shown.
                getView().dismissProcessingDialog();
            }
        }));
    }

    /**
     * Overrides only success, so failures get the base observer's handling.
     */
    public void deleteOrder(String orderId) {
        getView().processingDialog(R.string.toast_order_deleting);
        addSubscription(RequestClient.deleteOrder(new DeleteOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderId).build()).subscribe(new SimpleResponseObserver<DeleteOrderResponse>() {
            @Override
            public void onResponse(DeleteOrderResponse response) {
                getView().toastMsg(R.string.toast_order_delete_success);
                getView().notifyOrderDeleteSuccess();
            }
        }));
    }

    public void cancelOrder(String orderId) {
        getView().processingDialog(R.string.toast_order_canceling);
        addSubscription(RequestClient.cancelOrder(new CancelOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderId)
                .build()).subscribe(new SimpleResponseObserver<CancelOrderResponse>() {
            @Override
            public void onResponse(CancelOrderResponse response) {
                getView().toastMsg(R.string.toast_order_cancel_success);
                getView().notifyOrderCancelSuccess();
            }

            @Override
            public void onResponseStatusFail(String errorCode, String errorMsg) {
                // The code API_COMMON_002 shows the success toast but does not call
                // notifyOrderCancelSuccess. Any other status failure gets the base handling.
                if ("API_COMMON_002".equals(errorCode)) {
                    getView().toastMsg(R.string.toast_order_cancel_success);
                } else {
                    super.onResponseStatusFail(errorCode, errorMsg);
                }
            }


        }));
    }
}
