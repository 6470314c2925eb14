/*
 * Callbacks a refund application screen receives: the details to show, the result bean returned
 * after adding a refund, and a switch to an error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 申请退款
 */
public interface ApplyRefundView extends BaseView {

    void refreshApplyRefundDetails(OrderRefundDetailsResponse.ResultBean data);

    void provideApplyRefundStatus(AddOrderRefundResponse.ResultBean data);

    void displayErrorPage();
}
