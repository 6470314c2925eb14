/*
 * Loads refund application records in pages of five, drives pull-to-refresh and load-more, cancels
 * an application, and turns bus events into status messages. Three fields carry paging state
 * between calls: refresh sets isRefresh and asks for page 1, loadImpl zeroes lastResponseSize
 * before each request, onResponse stores the returned page size, and onNextFinally hands that size
 * to makePageIndex. makePageIndex advances currentPage and clears isRefresh. loadNextPage reads
 * lastResponseSize to decide whether another page can exist.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditApplyRefundParams;
import com.renteto.parents.api.params.OrderRefundRecordListParams;
import com.renteto.parents.api.response.EditApplyRefundResponse;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ApplyRefundEvent;
import com.renteto.parents.x.ui.mine.view.QuitApplyRecordView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

/**
 * Des: 退款申请记录
 */
public class QuitApplyRecordPresenter extends BasePresenter<QuitApplyRecordView> {
    /**
     * Item count of the latest page. It stays 0 when no response stored a size, so paging does not
     * advance and loadNextPage reports no more data.
     */
    private int lastResponseSize = 0;
    /**
     * Page that loadNextPage requests. It starts at 1 and only makePageIndex changes it.
     */
    private int currentPage = 1;
    /**
     * Marks the load in flight as a refresh. It is passed to refreshRefundRecordList, and failures
     * show the error page only while it is set.
     */
    private boolean isRefresh = false;
    /**
     * Also the full-page threshold: a page shorter than this is taken as the last one.
     */
    private final int DEFAULT_PAGE_SIZE = 5; //每页加载size

    @Override
    protected void registerObservers() {
        super.registerObservers();
        /** 监听提交申请或者取消申请 */
        addSubscription(RxBus.toObservable(ApplyRefundEvent.class).subscribe(new Action1<ApplyRefundEvent>() {
            @Override
            public void call(ApplyRefundEvent event) {
                // The view is used only when isViewAttaching() returns true. Type 1 maps to the
                // cancel message, type 2 to the submit message, and other types are ignored.
                if (isViewAttaching()) {
                    if (1 == event.type) {
                        getView().provideEditApplyStatus("取消成功");
                    } else if (2 == event.type) {
                        getView().provideEditApplyStatus("提交申请成功");
                    }
                }
            }
        }));
    }

    /**
     * 下拉刷新
     */
    public void refresh(String name, int refund) {
        // Set before loadImpl so its callbacks treat this load as a refresh; makePageIndex then
        // moves the next page to 2.
        this.isRefresh = true;
        this.loadImpl(name, refund, 1);
    }

    /**
     * 上拉加载
     */
    public void loadNextPage(String name, int refund) {
        // Example: the last page returned 3 items and 3 < 5, so no request is made. With 5 items,
        // currentPage is fetched.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTips();
        } else {
            this.loadImpl(name, refund, this.currentPage);
        }
    }

    /**
     * 加载退款记录列表
     *
     * @param refund 退款状态, 为0时不传
     * @param page  页码
     */
    public void loadImpl(String name, int refund, int page) {
        getView().processingDialog();
        // A refund of 0 keeps the flag empty. Any other value becomes its decimal text, e.g. 3
        // gives "3".
        String flag = "";
        if(refund != 0) {
            flag += refund;
        }

        OrderRefundRecordListParams params = new OrderRefundRecordListParams.Builder()
                .conditionsInfo(ApiConfig.getMerchantId(), name, flag)
                .pageInfo(page, DEFAULT_PAGE_SIZE)
                .build();
        lastResponseSize = 0;
        addSubscription(RequestClient.getRefundRecordsList(params).subscribe(new SimpleResponseObserver<OrderRefundRecordListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(OrderRefundRecordListResponse response) {
                // A zero total shows the empty page, yet data.size() is still read below, so data
                // must be non-null even then.
                if (response.result.total == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().refreshRefundRecordList(response.result.data, isRefresh);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseFail(String message) {
                // A failed load-more keeps the current list and only toasts; a failed refresh also
                // shows the error page.
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(message);
            }


            @Override
            public void onResponseStatusFail(String status, String message) {
                super.onResponseStatusFail(status, message);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                makePageIndex(lastResponseSize);
            }
        }));
    }

    /**
     * 取消申请
     *
     * @param serviceNumber 服务编号
     */
    public void cancelApplyRefund(String serviceNumber) {
        getView().processingDialog();
        addSubscription(
                RequestClient.cancelApplyRefund(new EditApplyRefundParams.Builder()
                        .parentId(RenteToParent.getParentId())
                        .service_number(serviceNumber)
                        .build())
                        .subscribe(new SimpleResponseObserver<EditApplyRefundResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(EditApplyRefundResponse response) {
                                if ("1".equals(response.result.status)) {
                                    getView().provideEditApplyStatus("取消成功");
                                }
                            }

                            @Override
                            public void onResponseFail(String message) {
                                super.onResponseFail(message);

                            }
                        }));
    }

    /**
     * Example: a refresh returns 5 items, so currentPage becomes 2. A later load of page 2
     * returning 5 makes it 3, and a result of 0 leaves it unchanged. isRefresh is cleared in every
     * case.
     */
    private void makePageIndex(int lastResponseSize) {
        if (lastResponseSize != 0) {
            if (isRefresh)
                currentPage = 2;
            else
                currentPage++;
        }
        isRefresh = false;
    }

}
