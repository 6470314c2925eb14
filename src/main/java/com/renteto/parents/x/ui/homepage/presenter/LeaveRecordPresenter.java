/*
 * Pages through the current student's leave records ten at a time. loadLeaveRecord and refresh
 * reload page 1 and set isRefresh. loadNextPage requests the page in currentPage only if the last
 * response was a full page. After each request, makePageIndex advances currentPage from
 * lastResponseSize and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LeaveRecoedParams;
import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.LeaveRecordView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class LeaveRecordPresenter extends BasePresenter<LeaveRecordView> {
    /**
     * The next page to request. It becomes 2 after a non-empty first page and grows by one after
     * each non-empty later page.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Row count of the latest response. It is reset to 0 before each request, so a failed request
     * reads as "no more rows".
     */
    private int lastResponseSize = 0;


    /**
     * Same as refresh, but also shows the progress dialog.
     */
    public void loadLeaveRecord() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    /**
     * 刷新第一页
     */
    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // A short last page means there is nothing left to fetch. For example, pages of 10 and
        // then 4 rows leave lastResponseSize at 4, so the next call only shows the no-more tip.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    /**
     * The parameter shadows the field. Inside the observer, currentPage is the page that was
     * requested, not the field.
     */
    private void loadImpl(final int currentPage) {
        LeaveRecoedParams.Builder builder = new LeaveRecoedParams.Builder();
        builder.studentId(SpsActions.getStudent().student_id)
                .currPage(currentPage)
                .pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getLeaveRecoed(builder.build()).subscribe(new SimpleResponseObserver<LeaveRecordResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                // Hides the dialog and ends the refresh before the result is handled, on success
                // and failure alike.
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String msg) {
                // The error page is shown only for a first-page load, while the message is toasted
                // in every case.
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(msg);
            }

            @Override
            public void onResponse(LeaveRecordResponse response) {
                // The empty page is shown only when the server reports no records at all for page
                // 1.
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    // The rows are passed to the view together with the isRefresh flag.
                    getView().fillLeaveRecord(response.result.data, isRefresh);
                }
                // Recorded for makePageIndex and for loadNextPage's full-page check.
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                super.onResponseStatusFail(code, msg);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // Advances the page index using the size that onResponse recorded, or 0 if it did
                // not run.
                makePageIndex(lastResponseSize);
            }

            @Override
            public void onBeKicked() {
                super.onBeKicked();
                getView().refreshCompleted();
            }
        }));
    }

    private void makePageIndex(int lastSize) {
        // The page index only moves when rows came back. For example, a refresh returning 10 rows
        // sets it to 2, and a later load of page 2 returning 3 rows sets it to 3.
        if (lastSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage = currentPage + 1;
            }
        }
        // Cleared after each request so that only the first response after a refresh is treated as
        // a refresh.
        isRefresh = false;
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent orderStatusChangedEvent) {
                if (isViewAttaching()) {
                    String orderId = orderStatusChangedEvent.orderId;
                }
            }
        }));
    }
}
