/*
 * Loads the paged exam list for the current city's campus, filtered by exam level and speciality,
 * into the attached view. getExamList stores both filters and starts at page 1 with a processing
 * dialog, while refresh and loadNextPage reuse the stored filters. A SelectExamLevelEvent on the
 * bus asks an attached view to refresh its data. After each response, lastResponseSize and
 * makePageIndex decide which page comes next.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ArtExamParams;
import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.SelectExamLevelEvent;
import com.renteto.parents.x.ui.homepage.view.ArtExamView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class ArtExamPresenter extends BasePresenter<ArtExamView> {
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    private int lastResponseSize = 0;
    /**
     * Filters saved by getExamList and sent with every later load; they are null until getExamList
     * is first called.
     */
    private String exam_level_id;
    private String exam_speciality_id;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(SelectExamLevelEvent.class)
                .subscribe(new Action1<SelectExamLevelEvent>() {
                    @Override
                    public void call(SelectExamLevelEvent TimeEvent) {
                        // Events that arrive with no view attached are dropped.
                        if (isViewAttaching()) {
                            getView().refreshData();
                        }
                    }
                }));
    }
    public void getExamList(String exam_level_ids, String exam_speciality_ids){
        isRefresh = true;
        exam_level_id = exam_level_ids;
        exam_speciality_id = exam_speciality_ids;
        getView().processingDialog();
        loadImpl(1);
    }
    //刷新
    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    //加载请求
    public void loadNextPage() {
        // With 10 rows per page, a last page of 10 rows loads currentPage next. Anything smaller,
        // or a load still in flight after the reset to 0, shows the no-more tip instead.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    //请求列表
    private void loadImpl(final int startIndex) {
        final ArtExamParams.Builder params = new ArtExamParams.Builder();
        params.campus_id(SpsActions.getCurrentCity().getId())
                .exam_level_id(exam_level_id)
                .exam_speciality_id(exam_speciality_id)
                .currPage(startIndex)
                .pageSize(DEFAULT_PAGE_SIZE);
        // Reset before sending, so paging stays blocked until this response sets the real size.
        lastResponseSize = 0;
        addSubscription(RequestClient.getExamList(params.build())
                .subscribe(new SimpleResponseObserver<ExamListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // Without a request serial, whichever failure arrives while isRefresh is
                        // set shows the error page.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(ExamListResponse response) {

                        // A zero total on page 1 shows the empty page; otherwise the rows go to
                        // the view, with isRefresh marking a first-page load.
                        if (response.result.total == 0 && startIndex == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshExamList(response.result.data, isRefresh);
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
     * 构建下一次请求时的页码索引
     */
    private void makePageIndex(int currentSize) {
        // Example: a refresh with 10 rows sets currentPage to 2, and a following full page sets it
        // to 3. An empty result keeps currentPage, and isRefresh is cleared either way.
        if (currentSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}
