/*
 * Pages a child's homework list for the view's status and student, and relays bus events into
 * reloads. Three fields carry state between requests. isRefresh marks a page-1 load.
 * lastResponseSize is the row count of the latest answer. currentPage is the next page for
 * load-more. Each request resets the size, records it on success, and then advances the page
 * through makePageIndex. loadNextPage asks the server only if the last answer filled a whole page.
 */
package com.renteto.parents.x.homework.ui.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.homework.event.ChildRefreshEvent;
import com.renteto.parents.x.homework.event.WorkUploadSuccessEvent;
import com.renteto.parents.x.homework.ui.view.ChildWorkView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class ChildWorkPresenter extends BasePresenter<ChildWorkView> {
    /**
     * Starts at 1 and becomes 2 after the first non-empty page-1 answer. Each non-empty appended
     * page then adds one.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * This also decides whether results replace or append and whether a failure shows the error
     * page. It is cleared after every response.
     */
    private boolean isRefresh = false;//标识第一次进入 和刷新
    /**
     * Example: page 1 returns 10 rows and load-more asks for page 2; page 2 returns 4 rows and the
     * next load-more only shows the no-more tip.
     */
    private int lastResponseSize = 0;//标识上次响应的数据量


    @Override
    protected void registerObservers() {
        addSubscription(RxBus.toObservable(ChildRefreshEvent.class)
                .subscribe(new Action1<ChildRefreshEvent>() {
                    @Override
                    public void call(ChildRefreshEvent childRefreshEvent) {
                        // Events can arrive while no view is attached, and getView() would then
                        // have nothing to update.
                        if (isViewAttaching()) {
                            getView().changeChildRefresh(childRefreshEvent.studentId);
                        }
                    }
                }));

        //作业上传成功
        addSubscription(RxBus.toObservable(WorkUploadSuccessEvent.class)
                .subscribe(new Action1<WorkUploadSuccessEvent>() {
                    @Override
                    public void call(WorkUploadSuccessEvent workUploadSuccessEvent) {
                        if (isViewAttaching()) {
                            // Only the not-yet-submitted list (status "1") reloads after an
                            // upload.
                            if ("1".equals(workUploadSuccessEvent.workType)) {
                                getView().refreshHomeWork();
                            }

                        }
                    }
                }));
    }

    public void loadChildWork() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // A failed request leaves the size at 0, which also ends paging until a refresh.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }

    }

    private void loadImpl(final int pageIndex) {
        ChildWorkParams.Builder params = new ChildWorkParams.Builder();
        // The view's student id is null until a student is chosen, so null and empty are both sent
        // as "".
        String studentId = TextUtils.isEmpty(getView().provideStudentId()) ? "" : getView().provideStudentId();
        params.parentId(RenteToParent.getParentId())
                .status(getView().provideWorkType())
                .studentId(studentId)
                .pageInfo(pageIndex, DEFAULT_PAGE_SIZE);
        // This is reset before the call so an answer that never arrives cannot leave an old size
        // that would let paging continue.
        lastResponseSize = 0;
        addSubscription(RequestClient.getChildHomework(params.build())
                .subscribe(new SimpleResponseObserver<ChildWorkResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                        // A failed page-1 load replaces the list with the error page. A failed
                        // load-more keeps the rows already shown and only shows the message.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(errorMsg);
                    }

                    @Override
                    public void onResponse(ChildWorkResponse response) {
                        // An empty page 1 means nothing exists for this status. An empty later
                        // page is passed on and appends nothing.
                        if (response.result.data.size() == 0 && pageIndex == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillChildWok(response.result.data, isRefresh);
                        }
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
                        // The size recorded in onResponse decides whether the page index moves.
                        makePageIndex(lastResponseSize);
                    }
                }));
    }

    private void makePageIndex(int responseSize) {
        // With 10 rows after a refresh, currentPage becomes 2; with 10 more on load-more it
        // becomes 3. A size of 0 leaves it unchanged. isRefresh is cleared in every case so the
        // next load-more appends.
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
