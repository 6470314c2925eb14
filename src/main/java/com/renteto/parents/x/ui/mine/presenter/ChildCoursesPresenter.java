/*
 * Loads a student's courses page by page for ChildCoursesView, filtered by course status, and
 * reacts to CommentOnCourseSuccessEvent from RxBus. refresh always asks for page 1 and
 * loadNextPage asks for currentPage; both go through loadImpl. Its observer stores the returned
 * item count and then calls makePageIndex from onNextFinally. currentPage, isRefresh and
 * lastResponseSize carry state from one response to the next call, so loadNextPage only requests
 * more after a full page of 10 items.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.ui.mine.view.ChildCoursesView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;

public class ChildCoursesPresenter extends BasePresenter<ChildCoursesView> {
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;

    /**
     * 下拉刷新
     */
    public void refresh(String studentId, String couresStatus) {
        // Must be set before loadImpl so the callbacks treat this as a load that replaces the
        // list.
        isRefresh = true;
        loadImpl(studentId,couresStatus, 1);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage(String studentId, String couresStatus) {
        // Fewer than 10 items last time means the end was reached; for example, 3 items gives no
        // request, only the no-more tip.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
            return;
        }
        loadImpl(studentId,couresStatus, currentPage);
    }

    private void loadImpl(String studentId, String couresStatus, int page) {
        // Reset so a request that never reaches onResponse leaves the count at 0, which blocks
        // next-page loads until a refresh brings data.
        lastResponseSize = 0;
        StudentCourseParams params = new StudentCourseParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .courseStatus(couresStatus)
                .pageInfo(page, DEFAULT_PAGE_SIZE)
                .builderWithDefaultMerchantId();
        Subscription subscription = RequestClient.getStudentCourse(params)
                .subscribe(new SimpleResponseObserver<StudentCourseResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(StudentCourseResponse response) {
                        if ("0".equals(response.result.total)) {
                            getView().displayEmptyPage();
                        } else {
                            // isRefresh tells the view whether to replace the list or append to
                            // it.
                            getView().fillCourses(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String result, String resultNote) {
                        super.onResponseStatusFail(result, resultNote);
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // makePageIndex sees the size stored by onResponse. 10 items on a refresh
                        // set currentPage to 2, and each later non-empty page adds 1.
                        makePageIndex(lastResponseSize);
                    }

                    @Override
                    public void onBeKicked() {
                        getView().refreshCompleted();
                    }
                });
        addSubscription(subscription);
    }

    private void makePageIndex(int currentSize) {
        // An empty result keeps currentPage, so the same page number is used again next time.
        if (currentSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage += 1;
            }
        }
        isRefresh = false;
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        Subscription subscription = RxBus.toObservable(CommentOnCourseSuccessEvent.class).subscribe(new Action1<CommentOnCourseSuccessEvent>() {
            @Override
            public void call(CommentOnCourseSuccessEvent event) {
                // The event is ignored when no view is attached.
                if (!isViewAttaching()) return;
                getView().refreshCourseCommentStatus(event.orderId);
            }
        });
        addSubscription(subscription);

        // A second subscriber to the same event type, so each comment success event triggers both
        // the comment status update and a full course refresh.
        subscription = RxBus.toObservable(CommentOnCourseSuccessEvent.class)
                .subscribe(new Action1<CommentOnCourseSuccessEvent>() {
                    @Override
                    public void call(CommentOnCourseSuccessEvent event) {
                        getView().refreshCourse();
                    }
                });
        addSubscription(subscription);
    }
}
