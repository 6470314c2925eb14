/*
 * Loads a parent's teacher comments ten at a time, for a list with refresh and load-more.
 * loadTeacherComments and refresh fetch page 1 with isRefresh set, while loadNextPage fetches
 * currentPage only after a full page. After each response, onNextFinally advances the page index
 * and clears isRefresh. This flag decides whether results replace or append and whether errors
 * replace the list.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.ui.mine.view.TeacherCommentsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class TeacherCommentsPresenter extends BasePresenter<TeacherCommentsView> {
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    public void loadTeacherComments() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // A short previous page means no more data. For example, 4 < 10 shows the tip without any
        // request. While a request is in flight, lastResponseSize is 0, so this branch is taken
        // too.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(int pageIndex) {
        final TeacherCommentsParams.Builder builder = new TeacherCommentsParams.Builder();
        builder
                .parentId(RenteToParent.getParentId())
                .pageInfo(pageIndex, DEFAULT_PAGE_SIZE);
        // Reset before the request, so a load without a successful response leaves it at zero and
        // the page index stays put.
        lastResponseSize = 0;
        addSubscription(RequestClient.getTeacherComments(builder.buildWithDefaultMerchantId()).subscribe(new SimpleResponseObserver<TeacherCommentsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String reason) {
                if (isRefresh) {
                    getView().displayErrorPage();
                }
                getView().toastMsg(reason);
            }

            @Override
            public void onResponse(TeacherCommentsResponse data) {
                if (data.result.total == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillTeacherComments(data.result.data, isRefresh);
                }
                lastResponseSize = data.result.data.size();
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {
                super.onResponseStatusFail(status, msg);
                if (isRefresh) {
                    getView().displayErrorPage();
                }
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                makePageIndex(lastResponseSize);
            }
        }));
    }

    /**
     * Example: a refresh returning 10 items sets currentPage to 2, and loading page 2 with 10 more
     * makes it 3. An empty result leaves it unchanged.
     */
    private void makePageIndex(int size) {
        if (size != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}
