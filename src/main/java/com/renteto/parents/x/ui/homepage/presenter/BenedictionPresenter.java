/*
 * Loads a paged benediction list for the current student and parent, ten items per page, and
 * drives the view's empty, error, list and no-more states. currentPage, isRefresh and
 * lastResponseSize are shared between calls. getBenedictionList and refresh restart from page 1;
 * loadNextPage continues from currentPage. makePageIndex advances the page in onNextFinally, after
 * the response callbacks have run.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BenedictionParams;
import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.BenedictionView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class BenedictionPresenter extends BasePresenter<BenedictionView> {

    private int currentPage     = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a page-1 load is in flight; it makes failures show the error page and tells the
     * view the list should be treated as a first-page result. makePageIndex clears it.
     */
    private boolean isRefresh = false;
    /**
     * The item count of the last successful page; a value below DEFAULT_PAGE_SIZE means there are
     * no further pages.
     */
    private int lastResponseSize = 0;

    public void getBenedictionList(){
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    /**
     * Same as getBenedictionList but without the processing dialog.
     */
    public void refresh(){
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage(){
        // Example: a page that returned 7 items leaves lastResponseSize at 7, so no request is
        // made and the no-more tip is shown. A load that failed leaves it at 0, which takes this
        // branch too.
        if(lastResponseSize < DEFAULT_PAGE_SIZE){
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        }else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(int currPage){
        BenedictionParams.Builder param = new BenedictionParams.Builder();
        String parent_id = RenteToParent.getParentId();
        param
                .student_id(SpsActions.getStudent().student_id)
                .currPage(currPage)
                .platform_id("f7a3d19f52d6c5ab7841c7b82f03805a")
                .parent_id(parent_id)
                .pageSize(DEFAULT_PAGE_SIZE);
        // Reset before the request, so the size is 0 unless onResponse runs and sets it.
        lastResponseSize = 0;
        addSubscription(RequestClient.getBenedictionList(param.build())
                .subscribe(new SimpleResponseObserver<BenedictionListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // super is not called here, unlike the other presenters; the dialog and
                        // the refresh indicator are both stopped before any result callback runs.
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        if(isRefresh){
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(BenedictionListResponse response) {
                        // The empty page is shown only when the first page reports a total of 0;
                        // later pages with no data are still handed to the view.
                        if(response.result.total==0 && currPage==1 ){
                            getView().displayEmptyPage();
                        }else{
                            getView().refreshBenedictionList(response.result.data,isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        if(isRefresh){
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Example: a refresh returning 10 items sets currentPage to 2;
                        // loadNextPage then asks for page 2, and 10 more items move it to 3.
                        makePageIndex(lastResponseSize);
                    }

                    @Override
                    public void onBeKicked() {
                        super.onBeKicked();
                        // Stops the refresh indicator, which the kicked-out path would otherwise
                        // leave running.
                        getView().refreshCompleted();
                    }
                }));
    }

    // Moves to the next page only when the last response returned data
    private void makePageIndex(int returnDataNums){
        if(returnDataNums != 0){
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage += 1;
            }
        }

        // isRefresh is cleared even when no data came back, so a later failure on any page no
        // longer shows the error page.
        isRefresh = false;
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent orderStatusChangedEvent) {
                if(isViewAttaching()){
                    String orderId = orderStatusChangedEvent.orderId;
                }
            }
        }));
    }
}
