/*
 * Pages through a teacher's comments ten at a time, along with comment counts and score totals.
 * refresh starts at page one with the processing dialog, and loadNextPage requests currentPage.
 * After each response, onNextFinally advances currentPage only when the page returned items.
 * lastResponseSize decides whether another page is requested, and loadMoreLock blocks overlapping
 * next-page calls until onBeforeResponseOperation releases it.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.ui.homepage.view.TeacherCommentPageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class TeacherCommentPagePresenter extends BasePresenter<TeacherCommentPageView> {
    /**
     * Next page number to request; a page that returns items moves it forward by one.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean loadMoreLock = false;
    /**
     * Item count of the last page; it is reset to 0 before every request, so a failed load leaves
     * it at 0.
     */
    private int lastResponseSize = 0;

    public void refresh(String teacherId, String type) {
        // a refresh reloads the first page, so paging starts over
        currentPage = 1;
        loadImpl(teacherId, type, 1, true);
    }

    /**
     * With a page size of 10, a last page of 10 items leads to a request for currentPage, while 7
     * items, or 0 after a failure, shows the end-of-list tip without a request. Before any load,
     * lastResponseSize is 0, so the tip appears.
     */
    public void loadNextPage(String teacherId, String type) {
        if (loadMoreLock) return;
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
            loadMoreLock = false;
        } else {
            loadMoreLock = true;
            loadImpl(teacherId, type, currentPage, false);
        }
    }

    private void loadImpl(String teacherId, String type, int pageNo, boolean needDisplayDialog) {
        if (needDisplayDialog) getView().processingDialog();
        GoodsCommentsParams params = new GoodsCommentsParams.Builder()
                .teacherId(teacherId)
                .type(type)
                .pageInfo(pageNo, DEFAULT_PAGE_SIZE)
                .build();
        // Cleared first so that failure paths, which never set it, count as an empty page in
        // makePageIndex and loadNextPage.
        lastResponseSize = 0;
        addSubscription(RequestClient.getGoodsCommentList(params)
                .subscribe(new SimpleResponseObserver<GoodsCommentsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                        loadMoreLock = false;
                    }

                    @Override
                    public void onResponseFail(String error) {
                        // Only a failed first page replaces the content with the error page; later
                        // pages keep the comments already shown and just show a toast.
                        if (pageNo == 1) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(error);
                    }

                    @Override
                    public void onResponse(GoodsCommentsResponse response) {
                        // total is compared as the string "0"; an empty result shows the empty
                        // page instead of filling comments.
                        if ("0".equals(response.result.total)) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillComments(response.result.data);
                        }

                        getView().fillCommentCounter(
                                response.result.good_comment,
                                response.result.middle_comment,
                                response.result.bad);

                        getView().fillScoreCounter(
                                response.result.comment_parent_num,
                                response.result.comment_score_sum,
                                response.result.class_effect_score,
                                response.result.service_attitude_score,
                                response.result.teaching_environment_score);

                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {
                        super.onResponseStatusFail(statusCode, msg);
                        if (pageNo == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    // Advances the page from the lastResponseSize left by this response.
                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        makePageIndex(lastResponseSize);
                    }
                }));
    }

    /**
     * Example: refresh loads page 1, a 10-item response moves currentPage to 2, and the next
     * loadNextPage asks for page 2; an empty or failed load leaves currentPage unchanged.
     */
    private void makePageIndex(int lastResponseSize) {
        if (lastResponseSize == 0) return;
        currentPage++;
    }
}
