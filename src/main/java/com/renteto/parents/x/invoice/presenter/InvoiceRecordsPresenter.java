/*
 * Pages through invoice records ten at a time. isRefresh marks a first-page load, and
 * lastResponseSize, the size of the last page received, tells loadNextPage whether more may exist.
 * currentPage is moved forward in onNextFinally through makePageIndex after each response.
 * loadInvoiceRecords and refreshAfterError show the processing dialog, while refresh does not.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceRecordsParams;
import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.InvoiceRecordsView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class InvoiceRecordsPresenter extends BasePresenter<InvoiceRecordsView> {

    /**
     * The page that loadNextPage will request next. It becomes 2 after a non-empty first-page load
     * and grows by one after each non-empty later page.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Starts at 0, so calling loadNextPage before any load just shows the no-more tip.
     */
    private int lastResponseSize = 0;

    public void loadInvoiceRecords() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // A page shorter than the page size marks the end. For example, a last page of 7 records
        // (7 < 10) stops paging without a request.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            // currentPage is not advanced here; makePageIndex does that only once a non-empty
            // response has arrived.
            loadImpl(currentPage);
        }
    }

    /**
     * Reloads the list from the first page.
     */
    public void refreshAfterError() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    /**
     * 分页加载开票记录，第一页无数据时显示空页面
     */
    private void loadImpl(final int currentPage) {
        addSubscription(RequestClient.loadInvoiceRecords(new InvoiceRecordsParams.Builder()
                .parentId(InternalUtils.parenIdBridge())
                .currPage(currentPage)
                .pageSize(DEFAULT_PAGE_SIZE)
                .build()
        ).subscribe(new SimpleResponseObserver<InvoiceRecordsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // Stops the pull-to-refresh indicator before the response is handled, whatever the
                // outcome.
                getView().refreshCompleted();
            }


            @Override
            public void onResponseFail(String message) {
                // The error page replaces the list only on first-page loads; a failed later page
                // just shows a toast.
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(message);
            }


            @Override
            public void onResponse(InvoiceRecordsResponse response) {
                // Null data on a later page counts as the end: the size is reset to 0 and the view
                // is left unchanged.
                if (response.result.data == null && currentPage != 1) {
                    lastResponseSize = 0;
                    return;
                }
                // && binds tighter than ||, so the view is filled when data is non-empty, or on
                // any page after the first. For example, page 3 with an empty list still reaches
                // fillInvoiceRecords and sets the size to 0.
                if (response.result.data != null && response.result.data.size() != 0 || currentPage != 1) {
                    getView().fillInvoiceRecords(response.result.data, isRefresh);
                    lastResponseSize = response.result.data.size();
                    return;
                }
                // Reached only for page 1 with null or empty data.
                getView().displayEmptyPage();
                lastResponseSize = 0;
            }


            @Override
            public void onResponseStatusFail(String statusCode, String message) {
                super.onResponseStatusFail(statusCode, message);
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
     * Example: a refresh returns 10, so currentPage becomes 2. The next page returns 10, so it
     * becomes 3. A page of 4 then makes it 4, but loadNextPage stops because 4 < 10. An empty page
     * leaves the index unchanged. isRefresh is cleared in every case.
     */
    private void makePageIndex(int lastResponseSize) {
        if (lastResponseSize != 0) {
            //刷新完后，如果还有紧跟着的更多，肯定是第二页
            if (isRefresh) {
                this.currentPage = 2;
            } else {
                this.currentPage++;
            }
        }
        isRefresh = false;
    }
}
