/*
 * Loads the image and video list for a campus in pages of 15 and passes each page to MediasView.
 * loadMedias and refresh request page 1, and loadNextPage requests currentPage only after a full
 * page. The size recorded by the observer drives makePageIndex, which moves currentPage forward
 * and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsImgVideoParams;
import com.renteto.parents.api.response.GoodsImgVideoResponse;
import com.renteto.parents.x.ui.homepage.view.MediasView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MediasPresenter extends BasePresenter<MediasView> {

    public MediasPresenter() {
    }

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 15;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    /**
     * isRefresh is not set here, so a first load passes false to fillMedias. makePageIndex then
     * moves currentPage from 1 to 2 by incrementing it rather than resetting it.
     */
    public void loadMedias(String campusId) {
        getView().processingDialog();
        loadImpl(campusId, 1);
    }

    public void refresh(String campusId) {
        isRefresh = true;
        loadImpl(campusId, 1);
    }

    public void loadNextPage(String campusId) {
        if (lastResponseSize < DEFAULT_PAGE_SIZE){
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        }else{
            loadImpl(campusId, currentPage);
        }
    }

    private void loadImpl(String campusId, int currPage) {
        GoodsImgVideoParams.Builder builder = new GoodsImgVideoParams.Builder();
        builder.campusId(campusId).pageInfo(currPage, DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getGoodsImgVideo(builder.build()).subscribe(new SimpleResponseObserver<GoodsImgVideoResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(errorMsg);
            }

            @Override
            public void onResponse(GoodsImgVideoResponse response) {
                // The empty page shows only when the server reports a total of 0 for page 1. An
                // empty later page still goes to fillMedias.
                if(response.result.total == 0 && currPage == 1){
                    getView().displayEmptyPage();
                }else{
                    getView().fillMedias(response.result.data,isRefresh);
                }
                // With 15 items, the next loadNextPage sends a request. With, say, 9 items, it
                // shows the no-more tip instead.
                lastResponseSize = response.result.data.size();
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
     * A size of 0 leaves currentPage unchanged but still clears isRefresh, so the next call is
     * treated as a normal page load.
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
