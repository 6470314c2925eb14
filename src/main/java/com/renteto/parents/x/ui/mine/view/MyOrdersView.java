package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface MyOrdersView extends BaseRefreshableView {

    /**
     * One page of orders, the int the response gives with it, and whether it replaces the list.
     */
    void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> parentOrders, int timeLength, boolean isRefresh);

    /**
     * The children the filter window is built from; null when they could not be loaded.
     */
    void displayFilterWindows(List<StudentsResponse.Student> students);

    void refreshOrder();

    void notifyOrderDeleteSuccess();

    void notifyOrderCancelSuccess();

    void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> details, String orderId);

    /**
     * Open the signature page of this order.
     */
    void provideSingatrueInfo(String orderId);
}
