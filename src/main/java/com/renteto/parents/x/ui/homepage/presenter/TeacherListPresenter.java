/*
 * Drives the teacher list screen: it builds teacher queries from a SearchFilter plus a
 * TeacherFilter, pages through the results, and loads the category, grade, region and campus data
 * for the filter windows and the banner. loadTeacher and refresh start at page 1 with isRefresh
 * set, and loadNextPage reuses the stored oldFilter and oldTeacherFilter with currentPage. Every
 * teacher request goes through loadImpl, whose response records lastResponseSize; makePageIndex
 * then moves currentPage and clears isRefresh. filter only compares and stores a search filter and
 * asks the view to refresh its search list, without querying here.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.params.TeachersParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.TeacherListView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

public class TeacherListPresenter extends BasePresenter<TeacherListView> {
    private static final String TAG = "TeacherListPresenter";
    /**
     * Grade list cached after the first successful getGoodsGrade response; while it is null,
     * showGrade reports false and a request is sent.
     */
    List<GetOtoBaseDataResponse.Result.Grade> gradeList;
    private int currentPage = 1;
    /**
     * Page size for requests and the threshold used by loadNextPage: fewer than 10 items in the
     * last response means there is no further page.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True from the start of a page-1 load until makePageIndex runs; it gates displayErrorPage and
     * tells refreshTeachers whether this was a first-page load.
     */
    private boolean isRefresh = false;
    /**
     * Last search filter given to a loadTeacher call, reused by refresh and loadNextPage; it
     * starts as a teacher-type filter.
     */
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToTeacher();
    /**
     * Last sex and seniority filter that started a load; the two-argument loadTeacher compares
     * against it to skip repeated requests.
     */
    private TeacherFilterPopupWindow.TeacherFilter oldTeacherFilter = new TeacherFilterPopupWindow.TeacherFilter();
    /**
     * Item count of the most recent teacher response, reset to 0 before each request; it is 0
     * before any response, so loadNextPage first shows the no-more tip.
     */
    private int lastResponseSize = 0;

    /**
     * A null filter, or one equal to the last filter stored, does nothing; otherwise a clone is
     * stored for the next comparison and the view is asked to refresh its search list.
     */
    public void filter(SearchFilter searchFilter) {
        if (searchFilter == null || searchFilter.equals(oldSearchFilter))
            return;

        try {
            oldSearchFilter = searchFilter.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, the stored filter becomes null and the next call compares against
            // null.
            oldSearchFilter = null;
        }
        filterTeacher(searchFilter);
    }

    private SearchFilter oldSearchFilter;

    private void filterTeacher(SearchFilter searchFilter) {
        Logger.BnhLogger.logger.i(TAG, "Teacher -> %s", searchFilter.toString());
        getView().refreshTeacherSearchList(searchFilter);
    }

    /**
     * Starts a fresh page-1 load using the last stored TeacherFilter and reloads the banner; a
     * null filter becomes a campus-type filter.
     */
    public void loadTeacher(SearchFilter searchFilter) {
        getView().processingDialog();
        if (searchFilter == null) {
            searchFilter = new SearchFilter.Builder().buildToCampus();
        }
        // A failed clone only prints the stack trace and keeps the previous oldFilter, so refresh
        // and loadNextPage would go on using that older filter.
        try {
            oldFilter = searchFilter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        getListBannerImg();
        loadImpl(searchFilter, oldTeacherFilter, 1);
    }


    /**
     * Returns false without loading when teacherFilter equals the stored one, and true when a
     * page-1 load starts. A null searchFilter becomes a course-type filter and a null
     * teacherFilter a default one. oldFilter is replaced before the comparison, so even a skipped
     * call changes what refresh and loadNextPage will query.
     */
    public boolean loadTeacher(SearchFilter searchFilter, TeacherFilterPopupWindow.TeacherFilter teacherFilter) {
        if (searchFilter == null) {
            searchFilter = new SearchFilter.Builder().buildToCourse();
        }
        try {
            oldFilter = searchFilter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if (teacherFilter == null) {
            teacherFilter = new TeacherFilterPopupWindow.TeacherFilter();
        }
        Logger.BnhLogger.logger.i(TAG, oldFilter.toString());
        Logger.BnhLogger.logger.i(TAG, teacherFilter.toString());

        if (oldTeacherFilter.equals(teacherFilter)) {
            return false;
        } else {
            getView().processingDialog();
            try {
                oldTeacherFilter = teacherFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            isRefresh = true;
            getListBannerImg();
            loadImpl(searchFilter, teacherFilter, 1);
            return true;
        }
    }

    /**
     * Reloads page 1 with the stored filters, showing the processing dialog and fetching the
     * banner again.
     */
    public void refresh() {
        isRefresh = true;
        getView().processingDialog();
        getListBannerImg();
        loadImpl(oldFilter, oldTeacherFilter, 1);
    }

    public void loadNextPage() {
        // Example: a refresh that returns 10 rows sets currentPage to 2, so this requests page 2
        // with the stored filters; a response of 7 rows ends paging.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, oldTeacherFilter, currentPage);
        }
    }

    /**
     * Shows the cached grades if there are any and reports whether it did, so getGoodsGrade can
     * skip the network.
     */
    private boolean showGrade() {
        if (gradeList != null) {
            getView().fillNianJiWindow(gradeList);
            return true;
        }
        return false;
    }

    public void getGoodsGrade() {
        if (showGrade()) return;

        getView().processingDialog();
        // On failure nothing is shown and gradeList stays null, so the next call sends the request
        // again.
        addSubscription(RequestClient.getGoodsGrade(new GetOtoBaseDataParams.Builder().build())
                .subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
                    @Override
                    public void onResponse(GetOtoBaseDataResponse response) {
                        gradeList = response.result.grade;
                        showGrade();
                    }

                    @Override
                    public void onResponseFail(String e) {

                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {

                    }
                }));
    }


    /**
     * The page parameter shadows the field: loadNextPage passes the field, the loads pass 1, and
     * the checks in the callbacks below test this parameter, not the field.
     */
    private void loadImpl(SearchFilter searchFilter, TeacherFilterPopupWindow.TeacherFilter teacherFilter, int currentPage) {
        TeachersParams.Builder builder = new TeachersParams.Builder();
        builder.campusId(searchFilter.getCampusId())
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .categoryId(searchFilter.getCategoryId())
                .gradeId(searchFilter.getNianji())
                .districtId(searchFilter.getRegionId())
                .name(searchFilter.getCondition())
                .sex(teacherFilter.getSex())
                .seniority(teacherFilter.getTeacherYear())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);

        // Cleared before sending, so a request that yields no items leaves paging stopped and
        // currentPage unchanged.
        lastResponseSize = 0;
        addSubscription(RequestClient
                .getCampusTeacherList(builder.build())
                .subscribe(new SimpleResponseObserver<TeachersResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // Closes the processing dialog and the refresh indicator before the
                        // response itself is handled.
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // The error page is shown only for a page-1 load; a failed next page just
                        // shows the toast over the existing list.
                        if (isRefresh)
                            getView().displayErrorPage();
                        getView().toastMsg(message);
                    }

                    @Override
                    public void onResponse(TeachersResponse response) {
                        // The empty page needs both a total of 0 and page 1; a later page goes to
                        // refreshTeachers even when it has no items.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshTeachers(response.result.data, isRefresh);
                        }
                        getView().refreshTeacherCounter(response.result.total);
                        // Set after the view calls; makePageIndex, through onNextFinally, and
                        // loadNextPage both read it.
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
     * Example: a refresh that returns 10 rows sets currentPage to 2 whatever it was before, and a
     * next-page response of 10 rows then moves 2 to 3. isRefresh is cleared whatever the count.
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

    public void loadCategories() {
        getView().processingDialog();
        // Both failure paths pass null, so the category window is still told to fill, just with no
        // data.
        addSubscription(RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
            @Override
            public void onResponseFail(String e) {
                getView().fillCategoriesWindow(null);
            }

            @Override
            public void onResponse(CategoryResponse response) {
                getView().fillCategoriesWindow(response.result.category);
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                getView().fillCategoriesWindow(null);
            }

        }));
    }

    /**
     * The region type sent comes from the filter's goods type through getSearchRegionType. Goods
     * type 1 fills the teacher region window and every other type fills the general one, with null
     * passed on either failure.
     */
    public void loadSearchRegion(final SearchFilter filter) {
        getView().processingDialog();
        addSubscription(RequestClient.loadSearchRegion(new SearchRegionParams.Builder()
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .type(getSearchRegionType(filter.getGoodType()))
                .build()).subscribe(new SimpleResponseObserver<SearchRegionResponse>() {

            @Override
            public void onResponse(SearchRegionResponse response) {
                if (filter.getGoodType() == 1) {
                    getView().fillTeacherRegionWindow(response.result);
                } else {
                    getView().fillRegionWindow(response.result);
                }
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                if (filter.getGoodType() == 1) {
                    getView().fillTeacherRegionWindow(null);
                } else {
                    getView().fillRegionWindow(null);
                }
            }

            @Override
            public void onResponseFail(String e) {
                if (filter.getGoodType() == 1) {
                    getView().fillTeacherRegionWindow(null);
                } else {
                    getView().fillRegionWindow(null);
                }
            }
        }));

    }


    /**
     * Builds the request from city, district and goods type and fills the campus list on success;
     * both failure callbacks do nothing, so the view receives no list.
     */
    public void getCampusListEasy(String categoryId, String cityId, String districtId
            , String goodsGrade, String goodsType) {
        getView().processingDialog();
        addSubscription(RequestClient.getCampusListEasy(new CampusListEasyParams.Builder()
                .cityId(cityId)
                .districtId(districtId)
                .type(goodsType).build())
                .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                    @Override
                    public void onResponseFail(String e) {
                    }

                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        getView().fillTeacherCourseListEasy(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                    }
                }));
    }


    /**
     * Fetches the banner for the teacher_list category; it runs on every page-1 load and refresh,
     * and on failure the view is not called, so the current banner stays as it is.
     */
    public void getListBannerImg() {
        addSubscription(RequestClient.getListBannerImg(new ListBannerImgParams.Builder()
                .category("teacher_list")
                .build())
                .subscribe(new SimpleResponseObserver<ListBannerResponse>() {
                    @Override
                    public void onResponseFail(String e) {
                    }

                    @Override
                    public void onResponse(ListBannerResponse response) {
                        getView().disPlayBanner(response.result.data);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                    }
                }));
    }

    /**
     * Maps the goods type to the string sent as the region type: 0 to "2", 2 to "1", 3 to "4", and
     * any other value, 1 included, to "3".
     */
    private String getSearchRegionType(int goodsType) {
        switch (goodsType) {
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
