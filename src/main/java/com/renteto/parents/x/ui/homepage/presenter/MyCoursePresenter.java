/*
 * Loads the current student's course list in pages of 10 for MyCourseView. loadCourse and refresh
 * both mark a refresh and request page 1, and loadNextPage requests currentPage only after a full
 * page. The student id and parent id are read again for every request, so each load uses whatever
 * SpsActions and RenteToParent return at that moment. makePageIndex, called from onNextFinally,
 * moves currentPage using the size that onResponse recorded.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MyArtCourseParams;
import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.x.ui.homepage.view.MyCourseView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class MyCoursePresenter extends BasePresenter<MyCourseView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    public MyCoursePresenter() {
    }


    public void loadCourse(){
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    private void loadImpl(int currPage) {
        String student_id = SpsActions.getStudent().student_id;
        String parentId = RenteToParent.getParentId();
        MyArtCourseParams.Builder builder = new MyArtCourseParams.Builder();
        builder.parentId(parentId).studentId(student_id).currPage(currPage).pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getMyCourse(builder.build()).subscribe(new SimpleResponseObserver<MyArtCourseResponse>() {
            // This override does not call super. It dismisses the processing dialog that
            // loadCourse opened and also calls refreshCompleted.
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(errorMsg);
            }

            @Override
            public void onResponse(MyArtCourseResponse response) {
                // Only an empty first page shows the empty page. An empty later page goes to
                // fillParentOrders and leaves lastResponseSize at 0.
                if (response.result.total == 0 && currPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillParentOrders(response.result.data, isRefresh);
                }
                lastResponseSize = response.result.data.size();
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

            // onBeKicked also calls refreshCompleted, so this path ends the view's refreshing
            // state as well.
            @Override
            public void onBeKicked() {
                super.onBeKicked();
                getView().refreshCompleted();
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

    /**
     * With a page size of 10, a last response of 10 items loads currentPage. A response of 0 to 9
     * items shows the no-more tip without a request.
     */
    public void loadNextPage() {
        if (lastResponseSize < DEFAULT_PAGE_SIZE){
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        }else{
            loadImpl(currentPage);
        }

    }
}
