/*
 * Pages through a course's comments ten at a time, with pull-to-refresh and load-more. refresh
 * always asks for page 1 and sets isRefresh. loadNextPage asks for currentPage, unless the last
 * response held fewer than ten items. After each request, makePageIndex moves currentPage forward
 * and clears isRefresh. Example: refresh returns 10 items, so currentPage becomes 2. The next page
 * returns 4, so currentPage becomes 3. Another loadNextPage then sees 4 < 10 and only shows the
 * no-more tip.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.timetable.view.CommentView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    public CommentPresenter() {
    }

    public void refresh(String campusId, String goodsId, String type) {
        this.isRefresh = true;
        loadImpl(campusId, goodsId, type, 1);
    }

    public void loadNextPage(String campusId, String goodsId, String type) {
        // Before any load, and after a failed one, lastResponseSize is 0, so this branch also
        // stops paging then.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTips();
            return;
        }
        loadImpl(campusId, goodsId, type, currentPage);
    }

    private void loadImpl(String campusId, String goodsId, String type, int currentPage) {
        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .campusId(campusId)
                .goodsId(goodsId)
                .type(type)
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE).build();
        // Reset before the request so that a failure leaves 0 and later load-more calls stop.
        lastResponseSize = 0;
        addSubscription(RequestClient.getGoodsCommentList(params).subscribe(new SimpleResponseObserver<GoodsCommentsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String msg) {
                // Only a refresh replaces the page with an error view. A failed load-more keeps
                // the items already shown and just toasts.
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(msg);
            }

            @Override
            public void onResponse(GoodsCommentsResponse response) {
                if ("0".equals(response.result.total)) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillComments(response.result.data, isRefresh);
                    getView().fillCommentsCounter(response.result.total, response.result.good_comment,
                            response.result.middle_comment, response.result.bad);
                }
                // Recorded even when total is "0", so an empty result also counts as a short page.
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseStatusFail(String status_code, String status_message) {
                super.onResponseStatusFail(status_code, status_message);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                // makePageIndex works from the size recorded in onResponse, so a request that left
                // 0 items does not advance the page.
                makePageIndex(lastResponseSize);
            }
        }));
    }

    private void makePageIndex(int lastSize) {
        // With 0 items the page index stays put, but isRefresh is still cleared below.
        if (lastSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        this.isRefresh = false;
    }
}
