/*
 * Drives the course list screen: it turns a search filter plus a popup course filter into
 * goods-list queries, requests them page by page, and passes results, counts, empty states and
 * error states to the view. loadCourse, refresh and loadNextPage all go through loadImpl. They
 * share oldFilter, oldCourseFilter, currentPage, isRefresh and lastResponseSize, which the
 * response callbacks and makePageIndex update after each request. A first-page load sets isRefresh
 * before calling loadImpl, and paging depends on the size of the last response. Separate requests
 * fill the grade, region, campus, category and teacher pickers and the banner, each through the
 * same view.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CourseListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

/**
 * Describe：课程列表presenter
 */
public class CourseListPresenter extends BasePresenter<CourseListView> {

    private static final String TAG = "CourseSearchListPresenter";

    /**
     * Only filter() reads this. It starts null, so the first non-null filter always goes through,
     * and it is reset to null when cloning fails so the next call is not skipped.
     */
    private SearchFilter oldSearchFilter;//主要判断上次的过滤条件是否已经更改，决定是否要重新加载数据
    /**
     * The next page that loadNextPage asks for. makePageIndex moves it only after a load that
     * returned at least one item.
     */
    private int currentPage = 1;
    /**
     * Sent as the page size, and also the threshold loadNextPage uses to decide whether another
     * page can exist.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a page-1 load is pending. It makes failures show the error page instead of only a
     * toast, and makePageIndex clears it whether or not data came back.
     */
    private boolean isRefresh = false;

    private SearchFilter oldFilter = new SearchFilter.Builder().buildToCourse();//上次加载数据时的查询条件
    private CourseFilterPopupWindow.CourseFilter oldCourseFilter = new CourseFilterPopupWindow.CourseFilter();//上次加载数据时的刷选条件
    private CourseFilterPopupWindow.CourseFilter defaultCourseFilter = new CourseFilterPopupWindow.CourseFilter();//默认的刷选条件
    private int lastResponseSize = 0;//上次加载返回的数据量
    /**
     * Grade cache: it stays null until the first successful grade request, and after that
     * getGoodsGrade serves it without a network call.
     */
    List<GetOtoBaseDataResponse.Result.Grade> gradeList;

    /**
     * Starts a fresh page-1 load with the default course filter and reloads the banner. If cloning
     * fails, oldFilter keeps its previous value and only the stack trace is printed.
     */
    public void loadCourse(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null) filter = new SearchFilter.Builder().buildToCourse();
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // This stores the default instance itself, so a later two-argument call with a course
        // filter equal to the default returns false and loads nothing.
        oldCourseFilter = defaultCourseFilter;
        isRefresh = true;
        getListBannerImg();
        loadImpl(filter, defaultCourseFilter, 1);
    }

    /**
     * Returns true only when a load was started. A course filter equal to the stored one returns
     * false with no request.
     */
    public boolean loadCourse(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        if (filter == null) filter = new SearchFilter.Builder().buildToCourse();
        try {
            // oldFilter is updated before the equality check, so even when this method returns
            // false, later refresh and loadNextPage calls use the new search filter.
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (courseFilter == null) courseFilter = new CourseFilterPopupWindow.CourseFilter();
        Logger.BnhLogger.logger.i(TAG, oldCourseFilter.toString());
        Logger.BnhLogger.logger.i(TAG, courseFilter.toString());
        if (oldCourseFilter.equals(courseFilter)) //过滤条件没改变
            return false;
        getView().processingDialog();
        try {
            // Kept for the next equality check and as the course filter that refresh and
            // loadNextPage reuse.
            oldCourseFilter = courseFilter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        getListBannerImg();
        loadImpl(filter, courseFilter, 1);
        return true;
    }

    /**
     * Reloads page 1 with the last stored filters. Setting isRefresh first makes makePageIndex
     * reset currentPage to 2 after data arrives.
     */
    public void refresh() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(oldFilter, oldCourseFilter, 1);
        getListBannerImg();
    }

    /**
     * Example: if the last response had 10 items, page currentPage is requested. If it had 7, or 0
     * after a failure, the view is only told there is nothing more.
     */
    public void loadNextPage() {
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, oldCourseFilter, currentPage);
        }
    }

    /**
     * The parameter currentPage hides the field, so inside the callbacks currentPage is the page
     * that was requested, not the shared counter.
     */
    private void loadImpl(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter, int currentPage) {
        GoodsParams.Builder builder = new GoodsParams.Builder();
        builder.cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .goodsName(filter.getCondition())
                .teacherId(filter.getTeacherId())
                .start_date(filter.getStart_date())
                .districtId(filter.getRegionId())
                .nearby(filter.getNearby())
                .lngLat(SpsActions.lng(), SpsActions.lat())
                .category(filter.getCategoryId())
                .sort(filter.getSortId())
                .gradeId(filter.getNianji())
                .isShow(courseFilter.is_show)
                .setAudition(courseFilter.mFreeTrail)
                .setTransfer(courseFilter.mJoinAnyTime)
                .retreatRule(courseFilter.mExitAnyTime)
                .setOpenClass(courseFilter.mPreparing)
                .continuousSignUp(courseFilter.multiple)
                .packages(courseFilter.combo)
                .classWeek(courseFilter.mDayOfWeek)
                .campusId(filter.getCampusId())
                .classTime(courseFilter.mOpenTimes)
                .priceRegion(courseFilter.mCourseCoin)
                .discountPlanId(filter.getDiscountPlanId())
                .privileges(courseFilter.privileges)
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Reset before the request so that, if no data is recorded, makePageIndex sees 0 and
        // leaves currentPage unchanged.
        lastResponseSize = 0;
        addSubscription(RequestClient.getGoodsList(builder.buildWithDefaultMerchantId())
                .subscribe(new SimpleResponseObserver<GoodsResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Ends the view's refresh indicator before any success or failure branch
                        // runs.
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // A failed page-1 load replaces the list with the error page; a failed
                        // next-page load only shows the toast.
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(GoodsResponse response) {
                        getView().refreshGoodsCounter(response.result.total);
                        // The empty page is used only when page 1 reports a total of 0. A later
                        // page is passed to refreshGoods even when it is empty.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshGoods(response.result.data, isRefresh);
                        }
                        // A full page (10) lets loadNextPage request more; anything smaller ends
                        // paging.
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        // Unlike onResponseFail, this calls super first and shows no toast of its
                        // own.
                        super.onResponseStatusFail(code, message);
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Advances the page index from the size recorded by onResponse, or from 0
                        // if none was recorded.
                        makePageIndex(lastResponseSize);
                    }
                }));
    }

    //填充年级列表
    private boolean showGrade() {
        if (gradeList != null) {
            getView().fillNianJiWindow(gradeList);
            return true;
        }
        return false;
    }

    //获取年级列表
    public void getGoodsGrade() {
        if (showGrade()) return;
        getView().processingDialog();
        addSubscription(RequestClient.getGoodsGrade(
                new GetOtoBaseDataParams.Builder().build())
                .subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
                    @Override
                    public void onResponse(GetOtoBaseDataResponse response) {
                        // Caching here makes later getGoodsGrade calls return through showGrade
                        // without requesting again.
                        gradeList = response.result.grade;
                        showGrade();
                    }

                    // Both failure handlers are empty and do not call super, so a failed grade
                    // request changes nothing in the view.
                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }
                }));

    }

    /**
     * Example: a refresh returning 10 items sets currentPage to 2, and the next-page load
     * returning 10 moves it to 3. A load returning 0 items leaves it unchanged.
     */
    private void makePageIndex(int last) {
        if (last != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }

    /**
     * Only logs the filter and hands it to the view. No request is made here.
     */
    private void filterCourses(SearchFilter searchFilter) {
        Logger.BnhLogger.logger.i(TAG, "Courses -> %s", searchFilter.toString());
        getView().refreshCourseSearchList(searchFilter);
    }

    /**
     * Ignores null and unchanged filters, so the view is asked to refresh its search list only
     * when the filter differs from the last one passed on.
     */
    public void filter(SearchFilter filter) {
        if (filter == null) return;
        if (filter.equals(oldSearchFilter)) return;
        try {
            oldSearchFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            oldSearchFilter = null;
        }
        filterCourses(filter);
    }

    /**
     * On either failure the region window is filled with null, so the view handles both the
     * success and failure cases.
     */
    public void loadSearchRegion(SearchFilter searchFilter) {
        getView().processingDialog();
        addSubscription(RequestClient.loadSearchRegion(
                new SearchRegionParams.Builder().cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                        .type(getSearchRegionType(searchFilter.getGoodType()))
                        .build())
                .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        getView().fillRegionWindow(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        getView().fillRegionWindow(null);
                    }

                    @Override
                    public void onResponseFail(String message) {
                        getView().fillRegionWindow(null);
                    }
                }));
    }

    /**
     * Only cityId, districtId and type are sent in the request.
     */
    public void getCampusListEasy(String provinceId, String cityId, String districtId, String campusId, String type) {
        getView().processingDialog();
        addSubscription(RequestClient.getCampusListEasy(
                new CampusListEasyParams.Builder()
                        .cityId(cityId)
                        .districtId(districtId)
                        .type(type)
                        .build()
        ).subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
            @Override
            public void onResponse(SearchRegionResponse response) {
                // The response reaches the view only for type "1". Other types and both failure
                // callbacks do nothing.
                if ("1".equals(type)) {
                    getView().fillCampusCourseListEasy(response.result);
                }
            }

            @Override
            public void onResponseFail(String message) {
            }

            @Override
            public void onResponseStatusFail(String code, String message) {
            }
        }));
    }

    /**
     * On either failure the categories window is filled with null, as in loadSearchRegion.
     */
    public void loadCategories() {
        getView().processingDialog();
        addSubscription(RxExt.loadCategories()
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponseFail(String message) {
                        getView().fillCategoriesWindow(null);
                    }

                    @Override
                    public void onResponse(CategoryResponse response) {
                        getView().fillCategoriesWindow(response.result.category);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        getView().fillCategoriesWindow(null);
                    }
                }));
    }

    /**
     * The stored city id falls back to "100" here rather than to the default-city constant used by
     * the other requests. Failures are shown as a toast.
     */
    public void getGoodsTeacherList(String campusId, String districtId, String categoryId) {
        getView().processingDialog();
        addSubscription(RequestClient.getGoodsTeacherList(
                new GoodsTeacherListParams.Builder()
                        .categoryId(categoryId)
                        .districtId(districtId)
                        .campusId(campusId)
                        .cityId(SpsActions.cityId("100"))
                        .build()
        ).subscribe(new SimpleResponseObserver<GoodsTeacherListResponse>() {
            @Override
            public void onResponse(GoodsTeacherListResponse response) {
                getView().fillAllTeacherListWindow(response);
            }

            @Override
            public void onResponseFail(String message) {
                getView().toastMsg(message);
            }

            @Override
            public void onResponseStatusFail(String code, String message) {
                getView().toastMsg(message);
            }
        }));
    }

    /**
     * Runs alongside page-1 loads. Its failure handlers are empty, so a failed banner request
     * leaves the current banner untouched.
     */
    public void getListBannerImg() {
        addSubscription(RequestClient.getListBannerImg(
                new ListBannerImgParams.Builder().category("goods_list").build()
        ).subscribe(new SimpleResponseObserver<ListBannerResponse>() {

            @Override
            public void onResponse(ListBannerResponse response) {
                getView().disPlayBanner(response.result.data);
            }

            @Override
            public void onResponseFail(String message) {
            }

            @Override
            public void onResponseStatusFail(String code, String message) {
            }
        }));
    }

    /**
     * Maps goodType to the region request type: 0 gives "2", 2 gives "1", 3 gives "4", and any
     * other value, including 1, gives "3".
     */
    private String getSearchRegionType(int goodType) {
        switch (goodType) {
            case 0:
                return "2";
            case 2:
                return "1";
            case 3:
                return "4";
            default:
                return "3";
        }
    }
}
