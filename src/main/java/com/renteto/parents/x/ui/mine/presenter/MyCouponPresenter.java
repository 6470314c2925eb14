/*
 * Loads the current student's coupons page by page and deletes single coupons, reporting each
 * outcome to MyCouponView. loadCoupon and refresh both request page 1 with isRefresh set.
 * loadNextPage requests currentPage only when the last page came back full. Each request's
 * onNextFinally passes the received count to makePageIndex. The fields currentPage, isRefresh and
 * lastResponseSize are shared by the public calls and the asynchronous response handlers, so one
 * request's result decides what the next loadNextPage does.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.DeleteCouponParams;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.response.DeleteCouponResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.ui.mine.view.MyCouponView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class MyCouponPresenter extends BasePresenter<MyCouponView> {

    /**
     * Page size sent to the server, and also the threshold: a page with fewer than 10 coupons is
     * taken as the last one.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Next page to request, counted from 1; only makePageIndex advances or resets it.
     */
    private int currentPage = 1;
    /**
     * True while a page-1 load is in flight. It makes failures show the error page and makes
     * makePageIndex reset to page 2, and it is then cleared.
     */
    private boolean isRefresh = false;
    /**
     * Number of coupons in the last response, effective plus invalid; it stays 0 when the request
     * produced no result.
     */
    private int lastResponseSize=0;

    /**
     * Initial load: shows the processing dialog, then requests page 1 as a refresh.
     */
    public void loadCoupon(){
        getView().processingDialog();
        isRefresh=true;
        loadImpl(1);
    }

    /**
     * Pull-to-refresh variant of loadCoupon, without the processing dialog.
     */
    public void refresh(){
        isRefresh=true;
        loadImpl(1);
    }

    /**
     * Example: page 1 returns 10 coupons, so lastResponseSize is 10 and currentPage becomes 2, and
     * this call requests page 2. If that returns 4, the next call stops here with the no-more tip.
     */
    public void loadNextPage(){
        // A short or failed last page means there is nothing further, so only the refresh
        // indicator is stopped.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(int currPage) {
        MyCouponParams.Builder builder = new MyCouponParams.Builder();
        builder.studentId(SpsActions.getStudent().student_id)
                .currPage(currPage)
                .pageSize(DEFAULT_PAGE_SIZE).build();
        // Reset before sending so that a request without a result leaves 0. That keeps
        // makePageIndex from advancing and makes the next loadNextPage show the no-more tip.
        lastResponseSize=0;
        addSubscription(RequestClient.getMyCoupon(builder.build()).subscribe(new SimpleResponseObserver<MyCouponResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String msg) {
                // A failed first-page load replaces the list with the error page; a failed later
                // page keeps the shown coupons and only toasts.
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(msg);
            }

            @Override
            public void onResponse(MyCouponResponse response) {
                // Both lists count toward the page size, so a page of 6 effective and 4 invalid
                // coupons counts as full.
                lastResponseSize = DataUtils.getSize(response.result.effective) + DataUtils.getSize(response.result.invalid);
                if (DataUtils.getSize(response.result.effective) == 0 && DataUtils.getSize(response.result.invalid) == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillCoupon(response.result);
                }
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {
                super.onResponseStatusFail(status, msg);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // Uses the size stored by onResponse; if onResponse did not run, it is still 0 and
                // the page does not advance.
                makePageIndex(lastResponseSize);
            }
        }));
    }

    public void deleteCoupon(String couponId) {
        DeleteCouponParams.Builder builder = new DeleteCouponParams.Builder();
        builder.couponId(couponId)
                .isDelete("1").build();
        addSubscription(RequestClient.deleteCoupon(builder.build()).subscribe(new SimpleResponseObserver<DeleteCouponResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String msg) {
                getView().toastMsg(msg);
            }

            @Override
            public void onResponse(DeleteCouponResponse response) {
                // A false result leads to no view call.
                if (response.result) {
                    getView().deleteSuccess();
                }
            }
        }));
    }

    /**
     * Example: a refresh returning 10 sets currentPage to 2, a next-page load of page 2 returning
     * 10 moves it to 3, and an empty response leaves it unchanged. isRefresh is cleared in every
     * case.
     */
    private void makePageIndex(int responseSize) {
        if (responseSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}
