/*
 * Loads the paged match list for the currently selected city's campus into the attached view.
 * getMatcheList (which shows a processing dialog) and refresh restart at page 1, and loadNextPage
 * requests currentPage only if the last page was full. Each load bumps requestSeq, so only the
 * newest response updates the list, the error page and the page index through makePageIndex.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MatcheListParams;
import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.x.ui.homepage.view.ApplyGameView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class ApplyGamePresenter extends BasePresenter<ApplyGameView> {
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;
    /**
     * Serial of the newest load; callbacks holding an older seq skip the list and paging updates.
     */
    private int requestSeq = 0;

    public void getMatcheList() {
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
        // Paging ends when fewer than 10 rows came last time, or when a load is still pending,
        // because lastResponseSize is reset to 0 at each load.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    //请求列表
    private void loadImpl(final int startIndex) {
        final MatcheListParams.Builder params = new MatcheListParams.Builder();
        // The campus filter is read from the current city's id at request time, so a change of
        // city is picked up on the next load.
        params.campus_id(SpsActions.getCurrentCity().getId())
                .currPage(startIndex)
                .pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        final int seq = ++requestSeq;
        addSubscription(RequestClient.getMatcheList(params.build())
                .subscribe(new SimpleResponseObserver<MatcheListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // The error page appears only for a current first-page load; a failed next
                        // page keeps the shown list and only toasts.
                        if (isRefresh && seq == requestSeq) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(MatcheListResponse response) {
                        if (seq != requestSeq) {
                            return;
                        }

                        if (response.result.total == 0 && startIndex == 1) {
                            getView().displayEmptyPage();
                        } else {
                            // isRefresh tells the view whether these rows come from a page-1 load.
                            getView().refreshMatchList(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        if (isRefresh && seq == requestSeq) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // A stale request does not move currentPage or clear isRefresh.
                        if (seq == requestSeq) {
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
     * 构建下一次请求时的页码索引
     */
    private void makePageIndex(int currentSize) {
        // The next page becomes 2 after a non-empty refresh, or advances by one otherwise; an
        // empty result leaves it as it is.
        if (currentSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}
