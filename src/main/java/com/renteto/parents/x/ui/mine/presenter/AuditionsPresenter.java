/*
 * Loads a parent's auditions page by page for AuditionsView, cancels single auditions and passes
 * audition status changes from RxBus back to the view. refresh and loadNextPage both go through
 * loadImpl. Its observer records how many items arrived, then onNextFinally advances currentPage
 * through makePageIndex. currentPage, isRefresh and lastResponseSize are shared across calls, so
 * whether a next page is requested depends on the previous response. cancelAudition posts an
 * AuditionStatusChangedEvent, and the subscription made in registerObservers hands it to the view.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CancelAuditionParams;
import com.renteto.parents.api.params.ParentAuditionsParams;
import com.renteto.parents.api.response.CancelAuditionResponse;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AuditionStatusChangedEvent;
import com.renteto.parents.x.ui.mine.view.AuditionsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class AuditionsPresenter extends BasePresenter<AuditionsView> {
    /**
     * Next page to request. It is set to 2 after a refresh that returned items and goes up by one
     * after each later non-empty page.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True from refresh until makePageIndex runs. It tells the callbacks whether to replace the
     * list and whether a failure should show the full error page.
     */
    private boolean isRefresh = false;
    /**
     * Item count of the last response; a value below the page size ends paging.
     */
    private int lastResponseSize = 0;

    /**
     * 下拉刷新
     */
    public void refresh(String auditionStatus) {
        // Set before the request so the observer callbacks treat this load as a refresh.
        isRefresh = true;
        loadImpl(auditionStatus, 1);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage(String auditionStatus) {
        // A short or empty last page means there is no more data: with page size 10, a previous
        // response of 7 items stops here and sends no request.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
            return;
        }
        loadImpl(auditionStatus, currentPage);
    }

    private void loadImpl(String auditionStatus, int page) {
        // Zeroed before each request, so a load that never reaches onResponse leaves it at 0, and
        // later loadNextPage calls stop until a refresh returns data.
        lastResponseSize = 0;
        ParentAuditionsParams params = new ParentAuditionsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .status("1".equals(auditionStatus) ? AUDITION_STATUS_AWAIT : null)
                .pageInfo(page, DEFAULT_PAGE_SIZE)
                .builderWithDefaultMerchantId();
        Subscription subscription = RequestClient.getParentAuditions(params)
                .subscribe(new SimpleResponseObserver<ParentAuditionsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(ParentAuditionsResponse response) {
                        // total arrives as a string, so the empty case is matched against "0".
                        if ("0".equals(response.result.total)) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillAuditions(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String result, String resultNote) {
                        super.onResponseStatusFail(result, resultNote);
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Worked trace: refresh gets 10 items, so currentPage becomes 2.
                        // loadNextPage then gets 4, so currentPage becomes 3 and lastResponseSize
                        // 4, and the next loadNextPage only shows the no-more tip.
                        makePageIndex(lastResponseSize);
                    }

                    @Override
                    public void onBeKicked() {
                        getView().refreshCompleted();
                    }
                });
        addSubscription(subscription);
    }

    private void makePageIndex(int currentSize) {
        // A zero-size result leaves currentPage unchanged, so the same page is requested again;
        // isRefresh is cleared either way.
        if (currentSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage += 1;
            }
        }
        isRefresh = false;
    }

    /**
     * Status values sent when filtering. Each add inserts at index 0, so the list ends up as "5"
     * then "1".
     */
    public static List<String> AUDITION_STATUS_AWAIT = new ArrayList<>();

    static {
        AUDITION_STATUS_AWAIT.add(0, "1");
        AUDITION_STATUS_AWAIT.add(0, "5");
    }

    /**
     * 取消试听
     */
    public void cancelAudition(final ParentAuditionsResponse.Result.Audition audition) {
        if (audition == null) return;
        getView().processingDialog(R.string.toast_canceling);
        CancelAuditionParams params = new CancelAuditionParams.Builder()
                .parentId(RenteToParent.getParentId())
                .auditionId(audition.id)
                .build();
        Subscription subscription = RequestClient.cancelAudition(params).subscribe(new SimpleResponseObserver<CancelAuditionResponse>() {
            @Override
            public void onResponse(CancelAuditionResponse response) {
                // The audition object is changed in place to status "4" before the event carries
                // it to subscribers, including this presenter's own bus subscription.
                audition.status = "4";
                RxBus.post(new AuditionStatusChangedEvent(audition));
            }
        });
        addSubscription(subscription);
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        Subscription subscription = RxBus.toObservable(AuditionStatusChangedEvent.class).subscribe(new Action1<AuditionStatusChangedEvent>() {
            @Override
            public void call(AuditionStatusChangedEvent event) {
                // Bus events can arrive after the view has detached, and they are dropped in that
                // case.
                if (!isViewAttaching()) return;
                if (event.audition == null) return;
                getView().refreshAuditionStatus(event.audition);
            }
        });
        addSubscription(subscription);
    }
}
