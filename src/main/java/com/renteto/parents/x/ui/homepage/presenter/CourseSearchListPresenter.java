/*
 * Runs a paged course search. loadCourse and refresh request page 1, and loadNextPage requests the
 * page held in currentPage, all through loadImpl, which turns a search filter and a popup course
 * filter into goods-list parameters. The last filters, currentPage, isRefresh and lastResponseSize
 * are shared state. The response callbacks record how many items arrived, and makePageIndex then
 * advances the page and clears isRefresh. loadNextPage requests more only when the last response
 * filled a whole page of ten.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CourseSearchListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

/**
 * Describe：课程查询列表
 */
public class CourseSearchListPresenter extends BasePresenter<CourseSearchListView> {

    private static final String TAG = "CourseSearchListPresenter";

    /**
     * The next page for loadNextPage. It moves only after a load that returned items.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Set by page-1 loads so that failures show the error page. makePageIndex clears it.
     */
    private boolean isRefresh = false;
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToCourse();//上次加载数据时的查询条件
    private CourseFilterPopupWindow.CourseFilter oldCourseFilter = new CourseFilterPopupWindow.CourseFilter();//上次加载数据时的刷选条件
    private CourseFilterPopupWindow.CourseFilter defaultCourseFilter = new CourseFilterPopupWindow.CourseFilter();//默认的刷选条件
    private int lastResponseSize = 0;//上次加载返回的数据量

    /**
     * Resets the course filter to a fresh default instance and loads page 1. If cloning fails,
     * oldFilter keeps its previous value.
     */
    public void loadCourse(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null) filter = new SearchFilter.Builder().buildToCourse();
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        oldCourseFilter = new CourseFilterPopupWindow.CourseFilter();
        isRefresh = true;
        loadImpl(filter, defaultCourseFilter, 1);
    }

    /**
     * Returns false and sends no request when the course filter equals the stored one. oldFilter
     * is still replaced first.
     */
    public boolean loadCourse(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        if (filter == null) filter = new SearchFilter.Builder().buildToCourse();
        try {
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
            oldCourseFilter = courseFilter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        loadImpl(filter, courseFilter, 1);
        return true;
    }

    /**
     * Repeats the last query from page 1. No processing dialog is shown here.
     */
    public void refresh() {
        isRefresh = true;
        loadImpl(oldFilter, oldCourseFilter, 1);
    }

    /**
     * Example: after a 10-item response, page currentPage is fetched. After 6 items, or 0
     * following a failure, only the no-more tip is shown.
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
     * The currentPage parameter hides the field, so the callbacks compare against the requested
     * page.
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
        // Cleared before the request so a load that records no data does not advance the page.
        lastResponseSize = 0;
        addSubscription(RequestClient.getGoodsList(builder.buildWithDefaultMerchantId())
                .subscribe(new SimpleResponseObserver<GoodsResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // Only page-1 loads switch to the error page. Next-page failures just
                        // toast.
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(GoodsResponse response) {
                        getView().refreshGoodsCounter(response.result.total);
                        // The empty page is shown only for page 1 with a total of 0.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshGoods(response.result.data, isRefresh);
                        }
                        // A size of 10 allows loadNextPage to continue; anything less stops it.
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Uses the size recorded by onResponse, or 0 if nothing was recorded.
                        makePageIndex(lastResponseSize);
                    }
                }));
    }

    /**
     * Example: a refresh returning items sets currentPage to 2, and each later non-empty page adds
     * 1. An empty result leaves it unchanged but still clears isRefresh.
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
}
