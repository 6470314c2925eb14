/*
 * Pages through teacher search results for TeacherSearchListView, building each query from a
 * SearchFilter and a TeacherFilter. loadTeacher stores the filters and starts page 1 with
 * isRefresh set, while refresh and loadNextPage reuse oldFilter and oldTeacherFilter. loadImpl
 * clears lastResponseSize, the response sets it, and onNextFinally passes it to makePageIndex,
 * which moves currentPage and clears isRefresh.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.TeacherSearchListView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class TeacherSearchListPresenter extends BasePresenter<TeacherSearchListView> {
    private static final String TAG = "TeacherSearchListPresenter";
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Starts null and is set only by loadTeacher; loadImpl reads fields of the filter, so
     * loadTeacher must run before refresh or loadNextPage.
     */
    private SearchFilter oldFilter ;
    private TeacherFilterPopupWindow.TeacherFilter oldTeacherFilter = new TeacherFilterPopupWindow.TeacherFilter() ;

    /**
     * Stays 0 until a response arrives, so loadNextPage first shows the no-more tip.
     */
    private int lastResponseSize = 0;

    public void loadTeacher(SearchFilter searchFilter){
        getView().processingDialog();
        if (searchFilter == null){
            searchFilter = new SearchFilter.Builder().buildToCampus();
        }
        try {
            oldFilter = searchFilter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        loadImpl(searchFilter,oldTeacherFilter,1);
    }


    /**
     * Returns true and loads page 1 only when teacherFilter differs from the stored one. oldFilter
     * is replaced first, so a false return still changes what refresh and loadNextPage query.
     */
    public boolean loadTeacher(SearchFilter searchFilter,TeacherFilterPopupWindow.TeacherFilter teacherFilter){
        if(searchFilter == null){
            searchFilter = new SearchFilter.Builder().buildToCourse() ;
        }
        try {
            oldFilter = searchFilter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if(teacherFilter == null){
            teacherFilter = new TeacherFilterPopupWindow.TeacherFilter() ;
        }
        Logger.BnhLogger.logger.i(TAG, oldFilter.toString());
        Logger.BnhLogger.logger.i(TAG, teacherFilter.toString());

        if (oldTeacherFilter.equals(teacherFilter)) {
            return false;
        }else {
            getView().processingDialog();
            try {
                oldTeacherFilter = teacherFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            isRefresh = true;
            loadImpl(searchFilter,teacherFilter,1);
            return true;
        }
    }

    /**
     * Unlike loadTeacher, this shows no processing dialog; completion is signalled only through
     * refreshCompleted in the callback.
     */
    public void refresh(){
        isRefresh = true;
        loadImpl(oldFilter,oldTeacherFilter ,1);
    }

    public void loadNextPage(){
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter,oldTeacherFilter, currentPage);
        }
    }

    /**
     * The page parameter shadows the field, so the empty-page check in onResponse tests the page
     * that was requested.
     */
    private void loadImpl(SearchFilter searchFilter,TeacherFilterPopupWindow.TeacherFilter teacherFilter, int currentPage) {
        TeachersParams.Builder builder = new TeachersParams.Builder();
        builder.campusId(searchFilter.getCampusId())
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .categoryId(searchFilter.getCategoryId())
                .districtId(searchFilter.getRegionId())
                .gradeId(searchFilter.getNianji())
                .name(searchFilter.getCondition())
                .sex(teacherFilter.getSex())
                .seniority(teacherFilter.getTeacherYear())
                .pageInfo(currentPage,DEFAULT_PAGE_SIZE);

        // Reset so that a request yielding no items leaves paging stopped.
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampusTeacherList(builder.build())
                    .subscribe(new SimpleResponseObserver<TeachersResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // The error page is shown only for a page-1 load; later failures only show
                        // a toast.
                        if (isRefresh)
                            getView().displayErrorPage();
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(TeachersResponse response) {
                        if (response.result.total == 0&& currentPage == 1){
                            getView().displayEmptyPage();
                        }else{
                            getView().refreshTeachers(response.result.data,isRefresh);
                        }
                        getView().refreshTeacherCounter(response.result.total);
                        // makePageIndex reads this through onNextFinally, and loadNextPage uses it
                        // to decide whether a full page came back.
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        if (isRefresh)
                            getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        makePageIndex(lastResponseSize);
                    }

                    }));
    }

    /**
     * Example: a refresh with 10 rows sets the next page to 2, and then loading page 2 with 10
     * rows moves it to 3; isRefresh is cleared whatever the count.
     */
    private void makePageIndex(int dataSize) {
        //如果没数据 下次加载时还使用原来的page
        if (dataSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}
