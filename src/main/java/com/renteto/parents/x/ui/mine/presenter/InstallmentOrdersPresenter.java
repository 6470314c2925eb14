/*
 * Pages through the parent's installment orders for the current student, ten at a time. loadOrders
 * and refresh both fetch page 1 with isRefresh set, and loadNextPage fetches currentPage only when
 * the last reply was a full page. After each reply, onNextFinally calls makePageIndex, which
 * advances currentPage and clears isRefresh. isRefresh also decides whether the view replaces its
 * list and whether errors show the error page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.x.ui.mine.view.InstallmentOrdersView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class InstallmentOrdersPresenter extends BasePresenter<InstallmentOrdersView> {
    /**
     * True while the request in flight is a first-page load; makePageIndex resets it.
     */
    private boolean isRefresh = false;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Row count of the last reply, compared with DEFAULT_PAGE_SIZE to decide whether more pages
     * exist.
     */
    private int lastResponseSize = 0;
    private int currentPage = 1;

    public InstallmentOrdersPresenter() {
    }

    public void loadOrders() {
        isRefresh = true;
        getView().processingDialog();
        getMyInstallmentOrderList(1);
    }

    public void refresh() {
        isRefresh = true;
        getMyInstallmentOrderList(1);
    }

    /**
     * A short last page ends paging: a reply of 4 rows is below 10, so the view gets the no-more
     * tip instead of a new request. lastResponseSize starts at 0 and is reset to 0 when a request
     * starts, so calling this before a reply arrives also takes that branch.
     */
    public void loadNextPage() {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            getMyInstallmentOrderList(currentPage);
        }
    }

    /**
     * The parameter shadows the currentPage field, and the observer reads the parameter, so the
     * empty-page check applies only to a page-1 request.
     */
    public void getMyInstallmentOrderList(final int currentPage) {
        ParentOrdersParams.Builder builder = new ParentOrdersParams.Builder();
        ParentOrdersParams params = builder
                .parentId(RenteToParent.getParentId())
                .studentId(SpsActions.getStudent().student_id)
                .currPage(currentPage)
                .pageSize(DEFAULT_PAGE_SIZE)
                .build();
        // Cleared before the request, so a failed call leaves 0, which makePageIndex treats as no
        // progress and loadNextPage as no more pages.
        lastResponseSize = 0;
        addSubscription(RequestClient.getMyInstallmentOrderList(params)
                .subscribe(new SimpleResponseObserver<InstallmentOrdersResponse>() {
                    @Override
                    public void onResponse(InstallmentOrdersResponse response) {
                        // A total of "0" on page 1 means there are no orders at all. Any other
                        // reply goes to the view with isRefresh, so the view can replace or
                        // append.
                        if ("0".equals(response.result.total) && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillParentOrders(response.result, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }


                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }


                    // The error page appears only on a first-page load; a failed next-page load
                    // keeps the list and only shows the toast.
                    @Override
                    public void onResponseFail(String errorMsg) {
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(errorMsg);
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                        super.onResponseStatusFail(errorCode, errorMsg);
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        makePageIndex(lastResponseSize);
                    }


                    @Override
                    public void onBeKicked() {
                        super.onBeKicked();
                        getView().refreshCompleted();
                    }
                }));
    }


    /**
     * Example: a refresh returning 10 rows sets currentPage to 2, and the next full page moves it
     * to 3. A reply with 0 rows leaves the page unchanged; isRefresh is cleared in every case.
     */
    private void makePageIndex(int lastResponseSize) {
        if (0 != lastResponseSize) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}
