/*
 * Callbacks a presenter uses to drive the class-quit refund list. It hands over each fetched
 * batch, flagged by whether it came from a refresh, and switches between the empty, error and
 * end-of-list states.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 退班申请
 */
public interface QuitApplyView extends BaseView {

    void refreshRefundList(List<OrderRefundListResponse.ResultBean.DataBean> beanList, boolean isRefresh);

    void refreshCompleted();

    void displayEmptyPage();

    void displayNoMoreTips();

    void displayErrorPage();
}
