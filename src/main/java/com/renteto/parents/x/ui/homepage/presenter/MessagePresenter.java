/*
 * Pages the parent's message list in pages of 15 for MessageView and deletes single messages. Each
 * load first clears MessageEvent.num and posts a MessageEvent on RxBus. It then requests the list
 * with the parent id, a fixed "1" argument and the push app key. loadMessage and refresh fetch
 * page 1, loadNextPage fetches currentPage only after a full page, and makePageIndex advances the
 * page from the size recorded in onResponse. deleteMessage does not touch the paging state.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.params.UpMessageParams;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.api.response.UpMessageResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.homepage.view.MessageView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 15;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    public MessagePresenter() {
    }

    public void loadMessage() {
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        if (lastResponseSize < DEFAULT_PAGE_SIZE){
            getView().onRefreshCompleted();
            getView().displayNoMoreTip();
        }else{
            loadImpl(currentPage);
        }
    }


    private void loadImpl(int currPage) {

        // The count is cleared before the event is posted, so MessageEvent.num is null at posting
        // time on every load, including next-page loads.
        MessageEvent.num = null;
        RxBus.post(new MessageEvent());    //发送刷新信息
        GetMessageListParams params = new GetMessageListParams.Builder().getMessage(RenteToParent.getParentId(),"1",AppConfig.getJpushAppkey(),currPage,DEFAULT_PAGE_SIZE).build();
        lastResponseSize = 0;
        addSubscription(RequestClient.getMessageList(params).subscribe(new SimpleResponseObserver<GetMessageListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().onRefreshCompleted();
            }

            @Override
            public void onResponse(GetMessageListResponse response) {
                // Only an empty first page shows the empty page. An empty later page goes to
                // showMessage and records a size of 0, so the next loadNextPage shows the no-more
                // tip.
                if (response.result.total == 0 && currPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().showMessage(response.result.data, isRefresh);
                }
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                super.onResponseFail(errorMsg);
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(errorMsg);
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                super.onResponseStatusFail(code, msg);
                if (isRefresh) getView().displayErrorPage();
            }

            // This handler tests the requested page, not isRefresh as the other failure handlers
            // do. A first load through loadMessage therefore also shows the error page.
            @Override
            public void onResponseOptionFail() {
                super.onResponseOptionFail();
                if (currPage == 1) getView().displayErrorPage();
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                makePageIndex(lastResponseSize);
            }
        }));
    }
    /**
     * Example: a refresh returning 15 items sets currentPage to 2. A later page of 15 makes it 3,
     * and a response of 0 leaves it at 3.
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

    /**
     * position is handed back unchanged so the view can remove that row. The view changes only
     * when the response code equals "API_COMM_001".
     */
    public void deleteMessage(String messId,final int position){
        addSubscription(RequestClient.upMessage(new UpMessageParams.Builder()
        .build(RenteToParent.getParentId(),messId).isDelete("1").build())
                .subscribe(new SimpleResponseObserver<UpMessageResponse>() {
                    @Override
                    public void onResponse(UpMessageResponse response) {
                        if(response.code.equals("API_COMM_001"))
                        getView().deleteMessage(position);
                    }
                }));
    }
}
