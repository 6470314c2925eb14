/*
 * Loads a paged course-plan list for one goods id and student id and hands each page to
 * LookCoursePlanView. loadLookCoursePlan stores both ids and starts a page-one load. refresh
 * reloads page one with the stored ids. loadNextPage sends a request only when the last response
 * filled a page. Every request goes through loadImpl, whose observer records the result size;
 * makePageIndex then uses that size to move currentPage and clear isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LookCoursePlanParams;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.ui.homepage.view.LookCoursePlanView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class LookCoursePlanPresenter extends BasePresenter<LookCoursePlanView> {

    /**
     * The page requested when not refreshing. It becomes 2 after a non-empty refresh and goes up
     * by one after each non-empty later page.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private final String FinishLiveStreamType = "2";

    String goodsId;
    String student_id;
    private int lastResponseSize = 0;

    public LookCoursePlanPresenter() {
    }

    /**
     * Call this before refresh or loadNextPage, because they reuse the ids stored here. Without it
     * they pass null ids to the request builder.
     */
    public void loadLookCoursePlan(String goodsId,String student_id) {
        getView().processingDialog();
        this.goodsId = goodsId;
        this.student_id = student_id;
        isRefresh = true;
        loadImpl(goodsId);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(goodsId);
    }

    public void loadNextPage() {
        // A response shorter than the page size counts as the last page. With a size of 10, a
        // response of 7 items ends paging here with no new request.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(goodsId);
        }
    }

    private void loadImpl(String goodsId) {
        LookCoursePlanParams.Builder builder = new LookCoursePlanParams.Builder();
        // The page is chosen here, not passed in. A refresh always asks for page 1, so a refresh
        // after paging to page 3 starts again at 1.
        builder.setData(goodsId,student_id).pageInfo(isRefresh ? 1 : currentPage, DEFAULT_PAGE_SIZE);
        // Reset before each request so that a failed call leaves 0. That keeps currentPage as it
        // is, and the next loadNextPage shows the no-more tip.
        lastResponseSize = 0;
        addSubscription(RequestClient.getLookCoursePlanData(builder.build()).subscribe(new SimpleResponseObserver<LookCoursePlanResponse>() {
            @Override
            public void onResponse(LookCoursePlanResponse lookCoursePlanResponse) {
                // An empty result shows the empty page whichever page was requested.
                if (lookCoursePlanResponse.getResult().size() == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillCoursePlanData(lookCoursePlanResponse, isRefresh);
                }
                lastResponseSize = lookCoursePlanResponse.getResult().size();
            }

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
