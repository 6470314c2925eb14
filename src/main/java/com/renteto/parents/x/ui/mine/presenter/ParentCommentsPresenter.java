/*
 * Pages the parent's own course comments from the server ten at a time and reloads them when a
 * course comment is posted. loadImpl resets lastResponseSize, onResponse records the size of the
 * page received, and onNextFinally hands it to makePageIndex, which advances currentPage and
 * clears isRefresh. loadParentComments or refresh should run first, because loadNextPage decides
 * whether more comments exist from the previous load.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class ParentCommentsPresenter extends BasePresenter<ParentCommentsView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    public ParentCommentsPresenter() {
    }

    @Override
    protected void registerObservers() {
        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class).subscribe(new Action1<CommentOnCourseSuccessEvent>() {
            @Override
            public void call(CommentOnCourseSuccessEvent event) {
                // Any posted course comment makes the view reload the comments.
                getView().refreshComments();
            }
        }));
    }

    public void loadParentComments() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);

    }


    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }


    public void loadNextPage() {
        // Fewer than 10 items in the last load means the end was reached, so no request is sent.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }


    /**
     * The currentPage parameter shadows the field; the merchant id is filled in by
     * buildWithDefaultMerchantId.
     */
    private void loadImpl(final int currentPage) {
        ParentCommentsParams.Builder params = new ParentCommentsParams.Builder();
        params.parentId(RenteToParent.getParentId())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Reset so that a load which never reaches onResponse leaves 0, which stops further
        // paging.
        lastResponseSize = 0;
        addSubscription(
                RequestClient.getParentComments(params.buildWithDefaultMerchantId())
                        .subscribe(new SimpleResponseObserver<ParentCommentsResponse>() {

                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().refreshCompleted();
                            }

                            @Override
                            public void onResponseFail(String message) {
                                // Only a first-page failure shows the error page; a failed next
                                // page keeps the list and toasts the message.
                                if (isRefresh) {
                                    getView().displayErrorPage();
                                }
                                getView().toastMsg(message);
                            }

                            @Override
                            public void onResponse(ParentCommentsResponse response) {
                                // Any response with a nonzero total is passed to the view, even
                                // when its data list is empty; isRefresh tells the view whether
                                // this is a first page.
                                if (response.result.total == 0 && currentPage == 1) {
                                    getView().displayEmptyPage();
                                } else {
                                    getView().fillParentComments(response.result.data, isRefresh);
                                }
                                lastResponseSize = response.result.data.size();
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {
                                super.onResponseStatusFail(code, message);
                                if (isRefresh) {
                                    getView().displayErrorPage();
                                }
                            }

                            @Override
                            public void onNextFinally() {
                                super.onNextFinally();
                                // If no page was received, lastResponseSize is still 0 and the
                                // page index does not move.
                                makePageIndex(lastResponseSize);
                            }
                        })
        );
    }

    private void makePageIndex(int responseSize) {
        // Example: a refresh returning 10 comments sets currentPage to 2; a next page of 10 then
        // makes it 3; an empty or missing page leaves it unchanged. isRefresh is cleared each
        // time.
        if (responseSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                ++currentPage;
            }
        }
        isRefresh = false;
    }
}
