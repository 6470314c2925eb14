/*
 * Callbacks for an order screen. It receives the result of adding an order, a sub order list, an
 * error code with its response, a repeat message with the sub order list, student entries, and an
 * error page call.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface FullTimeSubOrderView extends BaseView {
    void refreshAddOrderState(AddOrderResponse addOrderResponse);

    void refreshGoodsOrderList(SubOrderListResponse subOrderListResponse);

    void addOrderErrorCode(String code, AddOrderResponse res);

    void courseRepeat(String msg, SubOrderListResponse res);

    void fillChildren(List<StudentsResponse.Student> result);

    void displayErrorPage();
}
