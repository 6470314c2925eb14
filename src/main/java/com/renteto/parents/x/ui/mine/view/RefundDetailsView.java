/*
 * Callbacks for the refund detail screen: the presenter delivers the loaded refund result, reports
 * that the application was cancelled, or shows the error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 退款详情
 */
public interface RefundDetailsView extends BaseView {

    void provideRefundDetails(RefundDetailsResponse.ResultBean result);

    /**
     * The application has been cancelled.
     */
    void provideEditApplyStatus();

    void displayErrorPage();
}
