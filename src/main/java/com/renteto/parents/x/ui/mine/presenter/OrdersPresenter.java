/*
 * Drives the parent's order list screen: it pages orders from the server ten at a time, loads the
 * child list for the filter window, deletes and cancels orders, and turns bus events into view
 * refreshes. Paging state lives in currentPage, isRefresh and lastResponseSize. Each load resets
 * lastResponseSize, onResponse records the size of the page received, and onNextFinally passes it
 * to makePageIndex, which advances currentPage and clears isRefresh. loadOrders or refresh must
 * run before loadNextPage, because loadNextPage relies on the size left by the previous load.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CancelOrderParams;
import com.renteto.parents.api.params.DeleteOrderParams;
import com.renteto.parents.api.params.ParentOrdersParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.CancelOrderResponse;
import com.renteto.parents.api.response.DeleteOrderResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.view.OrdersView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class OrdersPresenter extends BasePresenter<OrdersView> {


    /**
     * Page number the next loadNextPage call requests; it stays 1 until a load returns at least
     * one item, after which makePageIndex sets it.
     */
    private int currentPage = 1;

    /**
     * A page shorter than this size marks the end of the list in loadNextPage.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a first-page load is in flight; it decides whether failures show the error page
     * and is handed to the view with the orders, and makePageIndex clears it after each load.
     */
    private boolean isRefresh = false;
    /**
     * Number of orders in the most recent response, or 0 while a request is pending or after one
     * that never reached onResponse.
     */
    private int lastResponseSize = 0;

    public OrdersPresenter() {
        this.lastStatus = -1;
        this.lastStudent = null;
    }


    private int lastStatus;
    private StudentsResponse.Student lastStudent;


    public void loadChildren() {
        // Each of the three failure callbacks passes null to displayFilterWindows, so the view is
        // called back whether or not the student list arrives.
        getView().processingDialog();
        addSubscription(
                RequestClient.getStudentList(
                        new StudentsParams.Builder().parentId(RenteToParent.getParentId()).build())
                        .subscribe(new SimpleResponseObserver<StudentsResponse>() {
                            @Override
                            public void onResponse(StudentsResponse response) {
                                getView().displayFilterWindows(response.result);
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {
                                getView().displayFilterWindows(null);
                            }

                            @Override
                            public void onResponseFail(String message) {
                                getView().displayFilterWindows(null);
                            }

                            @Override
                            public void onResponseOptionFail() {
                                getView().displayFilterWindows(null);
                            }
                        }));
    }


    public void loadOrders(int status, StudentsResponse.Student student) {
        // Marks this as a first-page load, so failures show the error page and makePageIndex sets
        // currentPage to 2 afterwards.
        isRefresh = true;
        getView().processingDialog();
        loadImpl(status, 1);
    }


    public void refresh(int status, StudentsResponse.Student student) {
        // Same first-page load as loadOrders, but without the processing dialog.
        isRefresh = true;
        loadImpl(status, 1);
    }

    public void loadNextPage(int status) {
        // A short last page means the server has nothing more, so no request is made. Example: a
        // load that returned 7 orders leaves lastResponseSize at 7, below 10, and the view only
        // shows the no-more tip; a load that returned 10 leads to a request for currentPage.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(status, currentPage);
        }
    }


    /**
     * The currentPage parameter shadows the field of that name, so the page-1 test in onResponse
     * uses the page requested, not the field. The student id sent comes from
     * SpsActions.getStudent().
     */
    private void loadImpl(final int status, final int currentPage) {
        ParentOrdersParams.Builder params = new ParentOrdersParams.Builder();
        params.parentId(RenteToParent.getParentId())
                .status(status)
                .studentId(SpsActions.getStudent().student_id)
                .currPage(currentPage)
                .pageSize(DEFAULT_PAGE_SIZE);
        // Reset before the request so that, if no page arrives, loadNextPage and makePageIndex
        // both see 0.
        lastResponseSize = 0;
        addSubscription(
                RequestClient.getParentOrders(params.build())
                        .subscribe(new SimpleResponseObserver<ParentOrdersResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                // Hides the dialog and ends the refresh indicator; this override
                                // does not call super.
                                getView().dismissProcessingDialog();
                                getView().refreshCompleted();
                            }

                            @Override
                            public void onResponseFail(String message) {
                                // Only a first-page failure replaces the list with the error page;
                                // a failed next page keeps what is shown and just toasts the
                                // message.
                                if (isRefresh) {
                                    getView().displayErrorPage();
                                }
                                getView().toastMsg(message);
                            }

                            @Override
                            public void onResponse(ParentOrdersResponse response) {
                                // A zero total counts as empty only on page 1. A later page with
                                // no data fills nothing and leaves the list as it is. Otherwise
                                // the view also gets the first order's time_length converted to an
                                // int.
                                if (response.result.total == 0 && currentPage == 1) {
                                    getView().displayEmptyPage();
                                } else if (!response.result.data.isEmpty()) {
                                    getView().fillParentOrders(response.result.data,
                                            DataConverter.toInt(response.result.data.get(0).time_length), isRefresh);
                                }
                                // Recorded for loadNextPage and makePageIndex; a full page of 10
                                // allows another request.
                                lastResponseSize = response.result.data.size();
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
                                // Uses the size recorded by onResponse, or the 0 set in loadImpl
                                // if no page was received, in which case the page index stays put.
                                makePageIndex(lastResponseSize);
                            }

                            @Override
                            public void onBeKicked() {
                                super.onBeKicked();
                                // After the base handling, the refresh indicator is stopped here
                                // as well.
                                getView().refreshCompleted();
                            }
                        }));
    }


    private void makePageIndex(int responseSize) {
        // Advances the page only when items came back. Example: a refresh that returns 10 orders
        // sets currentPage to 2; a next-page load of page 2 returning 10 sets it to 3; a load
        // returning 0 leaves it unchanged. isRefresh is cleared in every case, so later loads
        // count as next-page loads.
        if (responseSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                ++currentPage;
            }
        }
        isRefresh = false;
    }

    public void deleteOrder(String orderId) {
        // Only success is overridden; failures go to the base SimpleResponseObserver handling.
        getView().processingDialog(R.string.toast_order_deleting);
        addSubscription(RequestClient.deleteOrder(
                new DeleteOrderParams.Builder().parentId(RenteToParent.getParentId()).orderId(orderId).build()
        ).subscribe(new SimpleResponseObserver<DeleteOrderResponse>() {
            @Override
            public void onResponse(DeleteOrderResponse response) {
                getView().toastMsg(R.string.toast_order_delete_success);
                getView().notifyOrderDeleteSuccess();
            }
        }));
    }


    public void cancelOrder(String orderId) {
        getView().processingDialog(R.string.toast_order_canceling);
        addSubscription(RequestClient.cancelOrder(
                new CancelOrderParams.Builder().parentId(RenteToParent.getParentId()).orderId(orderId).build()
        ).subscribe(new SimpleResponseObserver<CancelOrderResponse>() {
            @Override
            public void onResponse(CancelOrderResponse response) {
                getView().toastMsg(R.string.toast_order_cancel_success);
                getView().notifyOrderCancelSuccess();
            }

            @Override
            public void onResponseStatusFail(String code, String message) {
                // A status failure with code API_COMMON_002 is shown to the user exactly as a
                // successful cancel; any other code goes to the base handling.
                if ("API_COMMON_002".equals(code)) {
                    getView().toastMsg(R.string.toast_order_cancel_success);
                    getView().notifyOrderCancelSuccess();
                } else {
                    super.onResponseStatusFail(code, message);
                }
            }
        }));
    }


    public void queryRetractCoursesDetail(String orderId, String subOrderId) {
        getView().displayRetractCourseDetail(null, null);
    }


    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Each handler checks isViewAttaching before touching the view, since bus events can
        // arrive while no view is attached. Order status events without an order id are ignored.
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(
                new Action1<OrderStatusChangedEvent>() {
                    @Override
                    public void call(OrderStatusChangedEvent event) {
                        if (isViewAttaching() && event.orderId != null) {
                            getView().refreshOrder();
                        }
                    }
                }
        ));
        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class).subscribe(new Action1<CommentOnCourseSuccessEvent>() {
            @Override
            public void call(CommentOnCourseSuccessEvent event) {
                if (isViewAttaching()) {
                    getView().refreshOrder();
                }
            }
        }));
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent event) {
                if (isViewAttaching()) {
                    // Only the screen whose host matches the event's host is finished.
                    if (event.host.equals(getView().host())) {
                        getView().visitActivity().finish();
                    }
                }
            }
        }));

        addSubscription(RxBus.toObservable(SignatrueEvent.class).subscribe(
                new Action1<SignatrueEvent>() {
                    @Override
                    public void call(SignatrueEvent event) {
                        if (isViewAttaching()) {
                            // An event with a null or empty subOrderId is ignored.
                            if (!TextUtils.isEmpty(event.subOrderId)) {
                                getView().provideSingatrueInfo(event.subOrderId);
                            }
                        }
                    }
                }
        ));
    }


}
