/*
 * Drives the parent's order list. It loads the children for the filter window, loads orders
 * filtered by status and student with paging, deletes and cancels orders, and reacts to app-wide
 * RxBus events. loadOrders, refresh and loadNextPage all end in loadImpl, whose response handlers
 * set lastResponseSize and then call makePageIndex, so currentPage and isRefresh are shared
 * between the callers and the asynchronous responses. lastStatus and lastStudent remember the last
 * filter, so loadOrders issues a request only when the filter changes. Event subscriptions are set
 * up in registerObservers, and each checks that a view is attached before using it.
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
import com.renteto.parents.x.ui.mine.view.MyOrdersView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class MyOrdersPresenter extends BasePresenter<MyOrdersView> {

    /**
     * Page size sent with each request, and the threshold below which a page counts as the last
     * one.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Next page to request, counted from 1; moved only by makePageIndex.
     */
    private int currentPage = 1;
    /**
     * Set by page-1 loads. It selects the error page on failure and the page reset in
     * makePageIndex, and it is passed to the view together with the orders.
     */
    private boolean isRefresh = false;
    /**
     * Order count of the last response; reset to 0 before each request.
     */
    private int lastResponseSize = 0;
    /**
     * Last status filter used by loadOrders; it starts at -1, so a first call with any other
     * status counts as a change.
     */
    private int lastStatus = -1;
    /**
     * Last student filter, with null meaning none chosen; compared by id in loadOrders.
     */
    private StudentsResponse.Student lastStudent = null;

    /**
     * Fetches the parent's students for the filter window; every failure path still opens the
     * window, with null in place of a list.
     */
    public void loadChildren() {
        getView().processingDialog();
        addSubscription(RequestClient.getStudentList(new StudentsParams.Builder().parentId(RenteToParent.getParentId()).build())
                .subscribe(new SimpleResponseObserver<StudentsResponse>() {

                    @Override
                    public void onResponse(StudentsResponse response) {
                        getView().displayFilterWindows(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        getView().displayFilterWindows(null);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().displayFilterWindows(null);
                    }

                    @Override
                    public void onResponseOptionFail() {
                        getView().displayFilterWindows(null);
                    }
                }));
    }

    /**
     * Reloads page 1 only when the status or the student differs from the last call. Example:
     * after loadOrders(2, A, t), calling it again with 2 and A does nothing, while 2 and B, or 3
     * and A, reload.
     */
    public void loadOrders(int status, StudentsResponse.Student student,int type) {
        boolean isConditionChanged = false;
        if (status != lastStatus) {
            isConditionChanged |= true;
        }
        // Students are compared by id: null against null is no change, and null against a student
        // is a change.
        if (student == null && lastStudent == null) {
            isConditionChanged |= false;
        } else if (student == null && lastStudent != null) {
            isConditionChanged |= true;
        } else if (student != null && lastStudent == null) {
            isConditionChanged |= true;
        } else if (student != null && lastStudent != null) {
            isConditionChanged |= !student.id.equals(lastStudent.id);
        }
        if (isConditionChanged) {
            getView().processingDialog();
            lastStatus = status;
            try {
                lastStudent = student.clone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isRefresh = true;
            loadImpl(status, student, 1,type);
        }
    }

    /**
     * Forces a page-1 reload, without the change check or the processing dialog.
     */
    public void refresh(int status, StudentsResponse.Student student,int type) {
        isRefresh = true;
        loadImpl(status, student, 1,type);
    }

    /**
     * Requests currentPage only when the last response was a full page of 10.
     */
    public void loadNextPage(int status, StudentsResponse.Student student,int type) {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(status, student, currentPage,type);
        }
    }

    /**
     * The currentPage parameter shadows the field, so the handlers below see the requested page
     * rather than the stored one.
     */
    private void loadImpl(int status, StudentsResponse.Student student, int currentPage,int type) {
        // With no student chosen, the student stored by SpsActions is used as the filter.
        ParentOrdersParams.Builder builder = new ParentOrdersParams.Builder();
        if (type != 0) {
           builder.parentId(RenteToParent.getParentId())
                   .studentId(student != null ? student.id : SpsActions.getStudent().student_id)
                   .status(status);
        } else {
            builder.parentId(RenteToParent.getParentId())
                    .studentId(student != null ? student.id : SpsActions.getStudent().student_id)
                    .status(status);
        }
        builder.currPage(currentPage).pageSize(DEFAULT_PAGE_SIZE);
        // Reset so that a request without a result leaves 0: the page does not advance, and the
        // next loadNextPage shows the no-more tip.
        lastResponseSize=0;
        addSubscription(RequestClient.getParentOrders(builder.build())
                .subscribe(new SimpleResponseObserver<ParentOrdersResponse>() {

                    // Overrides without calling super, and dismisses the processing dialog and the
                    // refresh indicator itself.
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(ParentOrdersResponse response) {
                        // The empty page is shown only when the server reports a total of 0 for
                        // page 1; any other response goes to fillParentOrders.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            // time_length is converted to int with DataConverter; isRefresh tells
                            // the view whether this response belongs to a page-1 load.
                            getView().fillParentOrders(response.result.data, DataConverter.toInt(response.result.time_length), isRefresh);
                        }
                        // Taken from the returned data rather than from total, so a page of 7
                        // orders marks the end of the list.
                        lastResponseSize = response.result.data.size();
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
                        // Advances currentPage from the size stored by onResponse; it is still 0
                        // if onResponse did not run.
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
     * Example: a page-1 load returning 10 sets currentPage to 2, page 2 returning 10 sets it to 3,
     * and an empty response leaves it unchanged. isRefresh is cleared every time.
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

    /**
     * Shows the deleting dialog, then on success toasts and notifies the view; failures are left
     * to SimpleResponseObserver's handlers.
     */
    public void deleteOrder(String orderID) {
        getView().processingDialog(R.string.toast_order_deleting);
        addSubscription(RequestClient.deleteOrder(new DeleteOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderID).build())
                .subscribe(new SimpleResponseObserver<DeleteOrderResponse>() {
                    @Override
                    public void onResponse(DeleteOrderResponse response) {
                        getView().toastMsg(R.string.toast_order_delete_success);
                        getView().notifyOrderDeleteSuccess();
                    }
                }));
    }

    public void cancelOrder(String orderId) {
        getView().processingDialog(R.string.toast_order_canceling);
        addSubscription(RequestClient.cancelOrder(new CancelOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(orderId).build())
                .subscribe(new SimpleResponseObserver<CancelOrderResponse>() {
                    @Override
                    public void onResponse(CancelOrderResponse response) {
                        getView().toastMsg(R.string.toast_order_cancel_success);
                        getView().notifyOrderCancelSuccess();
                    }

                    // The status API_COMMON_002 is handled exactly like a successful cancel; every
                    // other status goes to the default handler.
                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        if ("API_COMMON_002".equals(status)) {
                            getView().toastMsg(R.string.toast_order_cancel_success);
                            getView().notifyOrderCancelSuccess();
                        } else {
                            super.onResponseStatusFail(status, msg);
                        }
                    }
                }));
    }

    public void queryRetractCoursesDetail(String orderId, String subOrderId) {
        getView().displayRetractCourseDetail(null, null);
    }

    /**
     * Adds four RxBus subscriptions after the base ones; each handler ignores events while no view
     * is attached.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class)
                .subscribe(new Action1<OrderStatusChangedEvent>() {
                    @Override
                    public void call(OrderStatusChangedEvent orderStatusChangedEvent) {
                        if (isViewAttaching()) {
                            OrderStatusChangedEvent event = orderStatusChangedEvent;
                            // Only events that carry an order id trigger refreshOrder.
                            if (event.orderId != null) {
                                getView().refreshOrder();
                            }
                        }
                    }
                }));
        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class)
                .subscribe(new Action1<CommentOnCourseSuccessEvent>() {
                    @Override
                    public void call(CommentOnCourseSuccessEvent event) {
                        if (isViewAttaching()) {
                            getView().refreshOrder();
                        }
                    }
                }));
        addSubscription(RxBus.toObservable(FinishEvent.class)
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent rxEvent) {
                        if (isViewAttaching()) {
                            // Only the screen whose host matches the event's host finishes, so
                            // other open screens stay.
                            if (rxEvent.host.equals(getView().host())) {
                                getView().visitActivity().finish();
                            }
                        }
                    }
                }));
        addSubscription(RxBus.toObservable(SignatrueEvent.class)
                .subscribe(new Action1<SignatrueEvent>() {
                    @Override
                    public void call(SignatrueEvent signatrueEvent) {
                        if (isViewAttaching()) {
                            // Sub-order ids that are null or empty are ignored.
                            if (!TextUtils.isEmpty(signatrueEvent.subOrderId)) {
                                getView().provideSingatrueInfo(signatrueEvent.subOrderId);
                            }
                        }
                    }
                }));
    }
}
