/*
 * Pages the refund application list for a given set of conditions, five items per page, and shows
 * the processing dialog on every load. loadImpl resets lastResponseSize, onResponse records how
 * many refunds arrived, and onNextFinally passes that count to makePageIndex, which advances
 * currentPage and clears isRefresh.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.OrderRefundListParams;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.x.ui.mine.view.QuitApplyView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class QuitApplyPresenter extends BasePresenter<QuitApplyView> {

    public QuitApplyPresenter() {
    }


    private int lastResponseSize = 0;

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 5;

    private boolean isRefresh = false;


    public void refresh(String conditions, int totalCount) {
        isRefresh = true;
        loadImpl(conditions, 1, totalCount);
    }


    public void loadNextPage(String conditions, int totalCount) {
        // A last load of fewer than 5 items means the list is exhausted, so no request is sent.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTips();
        } else {
            loadImpl(conditions, currentPage, totalCount);
        }
    }


    /**
     * Public, so a caller can load any page directly; isRefresh keeps whatever value the last
     * refresh or makePageIndex left. totalCount fills the second pageInfo argument, while
     * loadNextPage still judges the end of the list by DEFAULT_PAGE_SIZE.
     */
    public void loadImpl(String conditions, int currPage, int totalCount) {
        getView().processingDialog();
        OrderRefundListParams params = new OrderRefundListParams.Builder()
                .conditionsInfo(ApiConfig.getMerchantId(), conditions)
                .pageInfo(currPage, totalCount).build();
        lastResponseSize = 0;
        addSubscription(RequestClient.getOrderRefundList(params)
                .subscribe(new SimpleResponseObserver<OrderRefundListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(OrderRefundListResponse response) {
                        // A total of 0 shows the empty page, whatever page was asked for.
                        if (response.result.total == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshRefundList(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // Only a first-page failure shows the error page; a failed next page keeps
                        // the list and toasts the message.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // If no response arrived, lastResponseSize is still 0 from loadImpl and
                        // the page does not advance.
                        makePageIndex(lastResponseSize);
                    }
                }));
    }

    private void makePageIndex(int responseSize) {
        // Example: a refresh returning 5 refunds sets currentPage to 2, and the next load of 5
        // makes it 3; a load returning 0 leaves it unchanged.
        if (responseSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                ++currentPage;
            }
        }
        isRefresh = false;
    }
}
