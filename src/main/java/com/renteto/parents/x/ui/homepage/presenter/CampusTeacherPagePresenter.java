/*
 * Loads a campus's teachers page by page into CampusTeacherPageView. loadTeachers resets to page 1
 * and shows a dialog, while loadNextPage fetches the stored page without a dialog, and only if the
 * last response was a full page. Both go through loadImpl. The callbacks record the response size
 * and makePageIndex then advances currentPage, whose value also decides whether failures show the
 * error page.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ui.homepage.view.CampusTeacherPageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Pages a campus's teachers ten at a time. loadTeachers starts the page index again at 1.
 */
public class CampusTeacherPagePresenter extends BasePresenter<CampusTeacherPageView> {
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Size of the last response. It is 0 before any load and while a request is in flight.
     */
    private int lastResponseSize = 0;

    public void loadNextPage(String campusID) {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().onRefreshCompleted();
            getView().displayNoMoreTip();
        } else loadImpl(campusID, false);
    }

    private void loadImpl(String campusID, boolean showDialog) {
        if (showDialog) getView().processingDialog();
        // Cleared first, so a request that records no data leaves the index unchanged and stops
        // further paging.
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampusTeacherList(new TeachersParams.Builder()
                .campusId(campusID)
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                .build())
                .subscribe(new SimpleResponseObserver<TeachersResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().onRefreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // A failure on the first page switches to the error page; a failed later
                        // page shows nothing.
                        if (currentPage == 1) getView().displayErrorPage();
                    }

                    @Override
                    public void onResponse(TeachersResponse response) {
                        lastResponseSize = response.result.data.size();
                        // Example: page 1 with 0 teachers shows the empty page, while page 2 with
                        // 0 teachers passes an empty list to fillGoods.
                        if (currentPage == 1 && lastResponseSize == 0) getView().displayEmptyPage();
                        else getView().fillGoods(response.result.data);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        if (currentPage == 1) getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                        if (currentPage == 1) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        makePageIndex(lastResponseSize);
                    }
                }));
    }

    public void loadTeachers(String campusId) {
        currentPage = 1;
        loadImpl(campusId, true);
    }


    /**
     * Example: page 1 returning 10 moves to page 2. Page 2 returning 3 moves to page 3, after
     * which loadNextPage shows the no-more tip. An empty response keeps the index.
     */
    private void makePageIndex(int responseSize) {
        if (responseSize != 0) this.currentPage++;
    }
}
