/*
 * Pages through the parent's finished live streams. loadFininshLiveStream and refresh both request
 * page 1 with isRefresh set, while loadNextPage requests currentPage unless the last page came
 * back short. Each response runs through the observer's hooks. onNextFinally then hands the row
 * count to makePageIndex, which moves currentPage on and clears isRefresh. isRefresh, currentPage
 * and lastResponseSize are shared by every request.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.FinishLiveStreamParams;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.ui.homepage.view.FinisheLiveStreamView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Presenter for the finished live stream list, 10 per page. It pages like
 * OnLineLiveStreamPresenter on the same path; the type "2" selects the finished streams.
 */
public class FinisheLiveStreamPresenter extends BasePresenter<FinisheLiveStreamView> {

    /**
     * The next page to request on load-more. Pages start at 1, and makePageIndex sets this value.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private final String FinishLiveStreamType = "2";
    /**
     * Rows in the latest response. loadImpl resets it to 0, so after a failed request it stays 0
     * and the next load-more reports no more.
     */
    private int lastResponseSize = 0;

    /**
     * Same as refresh, but also opens the processing dialog.
     */
    public void loadFininshLiveStream() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // Only a full page of 10 counts as a sign that more may follow. For example, a last
        // response of 7 rows shows the tip and sends no request, while 10 rows requests
        // currentPage.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(final int currPage) {
        FinishLiveStreamParams.Builder builder = new FinishLiveStreamParams.Builder();
        builder.setData(RenteToParent.getParentId(), ApiConfig.getMerchantId(), FinishLiveStreamType, currPage + "", DEFAULT_PAGE_SIZE + "");
        lastResponseSize = 0;
        addSubscription(RequestClient.getFinishLiveStream(builder.build()).subscribe(new SimpleResponseObserver<FinishLiveStreamResponse>() {
            @Override
            public void onResponse(FinishLiveStreamResponse response) {
                // Only an empty first page shows the empty page.
                if (response.getResult().getData().size() == 0 && currPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    // Later pages reach the view even when empty; isRefresh tells it to replace
                    // rather than append.
                    getView().fillFinishLiveStream(response, isRefresh);
                }
                lastResponseSize = response.getResult().getData().size();
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                // Only a refresh replaces the list with the error page. A failed next page only
                // shows the message and keeps the rows.
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(errorMsg);
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                super.onResponseStatusFail(code, msg);
                if (isRefresh) getView().displayErrorPage();
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // Uses the size recorded in onResponse. A refresh with 10 rows gives currentPage
                // 2, the next full page gives 3, and a 0-row answer leaves currentPage unchanged.
                makePageIndex(lastResponseSize);
            }
        }));
    }

    /**
     * A refresh that returned rows resets to page 2, other loads with rows add one; isRefresh is
     * always cleared afterwards.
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
