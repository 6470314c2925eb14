/*
 * Fetches a campus's courses ten at a time, sorted with the device location from SpsActions, and
 * feeds them to CampusCoursePageView. loadGoods restarts at page 1 and shows a dialog;
 * loadNextPage continues only when the previous page was full. Failure callbacks check currentPage
 * before it is advanced in onNextFinally, so they see the page that was requested.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.ui.homepage.view.CampusCoursePageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

/**
 * Paged course list for one campus. currentPage is the next page to request; loadGoods starts it
 * again at 1.
 */
public class CampusCoursePagePresenter extends BasePresenter<CampusCoursePageView> {

    private int currentPage     = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * The size of the last successful page; it stays 0 after a failed load.
     */
    private int lastResponseSize = 0;

    public void loadNextPage(String campusId){
        // Example: pages of 10 and then 4 items leave lastResponseSize at 4, so the next call
        // stops here and shows the no-more tip.
        if(lastResponseSize < DEFAULT_PAGE_SIZE){
            getView().onRefreshCompleted();
            getView().displayNoMoreTip();
            return;
        }
        loadImpl(campusId,false);
    }

    public void loadGoods(String campusId){
        currentPage = 1;
        loadImpl(campusId,true);
    }

    public void loadImpl(String campusId, boolean isShowDialog){
        if(isShowDialog){
            getView().processingDialog();
        }
        // Cleared first so a failed request counts as an empty page, which keeps the page index
        // where it is.
        lastResponseSize = 0;
        addSubscription(RequestClient
                .getGoodsList(new GoodsParams.Builder()
                        .campusId(campusId)
                        .lngLat(SpsActions.lng(), SpsActions.lat())
                        .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                        .buildWithDefaultMerchantId())
                .subscribe(new SimpleResponseObserver<GoodsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().onRefreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // Only a failed first page replaces the screen with the error page; a
                        // failed later page keeps the items already shown.
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onResponse(GoodsResponse response) {
                        lastResponseSize = response.result.data.size();
                        // Example: page 1 with 0 items shows the empty page; page 3 with 0 items
                        // still reaches fillGoods with an empty list.
                        if (currentPage == 1 && lastResponseSize == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillGoods(response.result.data);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                        if (currentPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        // This runs after the result callbacks, so the currentPage checks above
                        // see the page that was requested. Example: page 1 returning 10 items
                        // moves currentPage to 2.
                        makePageIndex(lastResponseSize);
                    }
                }));
    }

    // Moves to the next page only when the last response returned data
    private void makePageIndex(int returnDataNums){
        if(returnDataNums != 0){
            currentPage += 1;
        }
    }
}
