/*
 * Refreshable view for the order list: a page of parent orders with lesson type and load-more
 * flag, cancel and delete confirmations, retract-course details with a URL, a signature URL, and
 * students for the filter window.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface OrdersView extends BaseRefreshableView {

    void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> parentOrders,int lessonType, boolean canLoadMore);

    void refreshOrder();

    void notifyOrderCancelSuccess();

    void notifyOrderDeleteSuccess();

    void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> result,String url);

    void provideSingatrueInfo(String url);

    void displayFilterWindows(List<StudentsResponse.Student> result);
}
