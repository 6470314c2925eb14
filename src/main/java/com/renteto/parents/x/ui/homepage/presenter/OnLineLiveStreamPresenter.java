/*
 * Loads online live-stream entries in pages of 10 for OnLineLiveStreamView. Each request sends the
 * parent id, the merchant id, a fixed type "1", and the page and page size as strings.
 * loadOnLineLiveStream and refresh request page 1 as a refresh, and loadNextPage requests
 * currentPage only after a full page. makePageIndex uses the size recorded in onResponse to move
 * currentPage and clear isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.OnLineLiveStreamParams;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.ui.homepage.view.OnLineLiveStreamView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OnLineLiveStreamPresenter extends BasePresenter<OnLineLiveStreamView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private final String OnLineLiveStreamType = "1";

    public OnLineLiveStreamPresenter() {
    }

    public void loadOnLineLiveStream() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    /**
     * Item count of the most recent page. It is set to 0 before each request and updated only in
     * onResponse, so it stays 0 after a failed call.
     */
    private int lastResponseSize = 0;

    private void loadImpl(int currPage) {
        OnLineLiveStreamParams.Builder builder = new OnLineLiveStreamParams.Builder();
        builder.setData(RenteToParent.getParentId(), ApiConfig.getMerchantId(), OnLineLiveStreamType, currPage + "", DEFAULT_PAGE_SIZE + "");
        lastResponseSize = 0;
        addSubscription(RequestClient.getOnLineLiveStream(builder.build()).subscribe(new SimpleResponseObserver<OnLineLiveStreamResponse>() {
            @Override
            public void onResponse(OnLineLiveStreamResponse onLineLiveStreamResponse) {
                // The empty page shows only for an empty page 1. fillOnLineLiveStream receives the
                // whole response object, not just its data list.
                if (onLineLiveStreamResponse.getResult().getData().size() == 0 && currPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillOnLineLiveStream(onLineLiveStreamResponse, isRefresh);
                }
                lastResponseSize = onLineLiveStreamResponse.getResult().getData().size();
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                // The error page shows only on a refresh. A failed next-page load keeps the list
                // already shown and only shows the toast.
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
                makePageIndex(lastResponseSize);
            }
        }));
    }

    /**
     * Example: a refresh with 10 entries sets currentPage to 2, and a following full page moves it
     * to 3. An empty response keeps currentPage as it is but still clears isRefresh.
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
