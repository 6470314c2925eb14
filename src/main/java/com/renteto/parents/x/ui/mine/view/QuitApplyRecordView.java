/*
 * Callbacks a presenter uses to drive the refund application record list: page states, the fetched
 * records, and the message returned after cancelling an application.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 申请记录
 */
public interface QuitApplyRecordView extends BaseView {

    void refreshCompleted();

    void displayEmptyPage();

    void displayNoMoreTips();

    void displayErrorPage();

    /**
     * isRefresh marks records that come from a refresh rather than a later load; how they are
     * merged into the list is up to the implementing view.
     */
    void refreshRefundRecordList(List<OrderRefundRecordListResponse.ResultBean.DataBean> beanList, boolean isRefresh);

    /**
     * The result of cancelling an application: the message to show.
     */
    void provideEditApplyStatus(String errMsg);
}
