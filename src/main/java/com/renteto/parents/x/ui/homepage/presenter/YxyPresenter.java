/*
 * Pages a camp list into a YxyView. getCampList and refresh request page 1, loadNextPage asks for
 * currentPage only after a full page, and loadImpl sends the request and maps each observer
 * callback to view calls. The request and its callbacks share currentPage, isRefresh and
 * lastResponseSize. onNextFinally hands the last page size to makePageIndex, which sets the next
 * page number.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampListParams;
import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.x.ui.homepage.view.YxyView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class YxyPresenter extends BasePresenter<YxyView> {
    /**
     * Page number that loadNextPage sends; it changes only inside makePageIndex.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True from a page-1 request until makePageIndex runs; it decides whether a failure shows the
     * error page.
     */
    private boolean isRefresh = false;

    /**
     * Item count of the last page received; it is 0 before any response, which loadNextPage reads
     * as the end of the data.
     */
    private int lastResponseSize = 0;

    public void getCampList(){
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }
    public void refresh(){
        isRefresh = true;
        loadImpl(1);
    }
    public void loadNextPage() {
        // Fewer than 10 items means the last page has been reached, so no request is sent.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }
    private void loadImpl(final int currentPage){
        CampListParams.Builder builder = new CampListParams.Builder();
        builder.campus_id(SpsActions.getCurrentCity().getId())
                .currPage(currentPage)
                .pageSize(DEFAULT_PAGE_SIZE);
        // If onResponse does not run, this stays 0, so loadNextPage sends nothing and
        // makePageIndex leaves currentPage unchanged.
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampList(builder.build()).subscribe(
                new SimpleResponseObserver<CampListResponse>(){
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(CampListResponse model) {
                        // currentPage here is the final parameter, the page sent in this request,
                        // not the field.
                        if (model.result.total == 0&&currentPage==1){
                            getView().displayEmptyPage();
                        }else {
                            getView().refreshCampList(model.result.data,isRefresh);
                        }
                        lastResponseSize = model.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String erroCode, String errMsg) {
                        super.onResponseStatusFail(erroCode, errMsg);
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        makePageIndex(lastResponseSize);
                    }

                    @Override
                    public void onBeKicked() {
                        super.onBeKicked();
                        getView().refreshCompleted();
                    }
                }));
    }

    /**
     * 分页，增加请求页码
     */
    private void makePageIndex(int action) {
        // Example, once onResponse has set lastResponseSize: a refresh returning 10 items sets
        // currentPage to 2. A next page of 10 makes it 3, and a page of 4 makes it 4, after which
        // loadNextPage stops.
        if (action != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage += 1;
            }
        }
        isRefresh = false;
    }
}
