package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * An order's detail, and the outcome of cancelling or deleting it.
 */
public interface OrderDetailsView extends BaseView {
    void refreshOrderDetails(MyOrderDetailsResponse response);

    void notifyOrderCancelSuccess();

    void notifyOrderDeleteSuccess();

    void displayErrorPage();
}
