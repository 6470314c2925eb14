/*
 * Loads the student's paged roll-renewal list and a coupon count for the parent, and pushes the
 * results to the attached view. getRollRenewalList (which shows a processing dialog) and refresh
 * both reload from page 1. loadNextPage requests currentPage only when the last page came back
 * full. Every load goes through loadImpl, which tags the request with a serial so that only the
 * newest response updates the list, the error page and the paging state. makePageIndex then turns
 * the size of the last page into the next page number.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AHandParams;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.AHandView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class AHandPresenter extends BasePresenter<AHandView> {
    /**
     * Page number that the next loadNextPage call requests; makePageIndex sets it after the newest
     * response.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a page-1 load is pending. It is passed to the view with the rows, and it makes
     * failures show the error page instead of only a toast.
     */
    private boolean isRefresh = false;
    /**
     * Size of the newest page. It is reset to 0 at each load, so loadNextPage reports no more data
     * while a request is in flight or when no page has arrived.
     */
    private int lastResponseSize = 0;
    /**
     * Incremented on each load; each callback compares its captured id with this value to ignore
     * responses from superseded requests.
     */
    private int requestSerial = 0;

    public void getRollRenewalList() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    //刷新
    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    //加载请求
    public void loadNextPage() {
        // A short page means there are no more rows. For example, a last page of 10 rows lets
        // paging continue, while a page of 7 stops here.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(final int startIndex) {
        final AHandParams.Builder  params = new AHandParams.Builder();
        String parent_id = RenteToParent.getParentId();
        params.studentId(SpsActions.getStudent().student_id).
                currPage(startIndex).
                parentId(parent_id).
                pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        // Captured by the callbacks below; a refresh started before an older page returns makes
        // that older page stale.
        final int requestId = ++requestSerial;
        addSubscription(RequestClient.getRollRenewalList(params.build())
                .subscribe(new SimpleResponseObserver<RollRenewalResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (isRefresh && requestId == requestSerial) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(RollRenewalResponse response) {
                        // A stale response leaves the list, the empty page and lastResponseSize
                        // untouched.
                        if (requestId != requestSerial) {
                            return;
                        }

                        // The empty page is shown only for a first-page load with a zero total;
                        // later pages always go to the list.
                        if (response.result.total == 0 && startIndex == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshRollRenewalList(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        if (isRefresh && requestId == requestSerial) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Only the newest request advances the page index.
                        if (requestId == requestSerial) {
                            makePageIndex(lastResponseSize);
                        }
                    }

                    @Override
                    public void onBeKicked() {
                        super.onBeKicked();
                        getView().refreshCompleted();
                    }

                }));
    }

    /**
     * Requests a count for the current student and parent. It has no serial check, so each
     * response reaches the view.
     */
    public void loadCouponCount() {
        final AHandParams.Builder  params = new AHandParams.Builder();
        String student_id = SpsActions.getStudent().student_id;
        String parent_id = RenteToParent.getParentId();
        params.studentId(student_id).parentId(parent_id);

        addSubscription(RequestClient.loadCouponCount(params.build())
                .subscribe(new SimpleResponseObserver<LeaveCountResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(LeaveCountResponse response) {
                        int size = response.result.count;
                        getView().providerCouponCount(size);
                    }

                }));
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent event) {
                if (isViewAttaching()) {
                    String orderId = event.orderId;
                }
            }
        }));
    }

    /**
     * 构建下一次请求时的页码索引
     */
    private void makePageIndex(int currentSize) {
        // An empty result leaves currentPage unchanged. Example: a refresh returning 10 rows sets
        // it to 2, and the next full page moves it to 3. A page of 4 moves it to 4, but
        // loadNextPage then stops because 4 < 10.
        if (currentSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        // Cleared whether or not rows arrived, so the next call counts as a follow-up page rather
        // than a refresh.
        isRefresh = false;
    }
}
