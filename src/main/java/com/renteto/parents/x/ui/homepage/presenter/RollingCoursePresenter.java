/*
 * Drives the rolling-course search list. It sends paged course requests built from a SearchFilter
 * plus the stored city and coordinates, and fills the category, region and campus picker windows
 * of RollingCourseView. loadCampuses and refresh load page 1 with isRefresh set, and loadNextPage
 * continues from currentPage with oldFilter. The response callbacks share lastResponseSize,
 * isRefresh and currentPage to pick the view update and the next page. filter only records a
 * changed filter and hands it to the view; the category and region loads fill their window with
 * null on failure, while the campus list shows a toast instead.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.RollingCourseParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.RollingCourseView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class RollingCoursePresenter extends BasePresenter<RollingCourseView> {

    private static final String TAG = "RollingCoursePresenter";
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Starts as the default filter, so refresh has criteria before loadCampuses runs.
     */
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToOneToOne();
    private int lastResponseSize = 0;

    public void loadCampuses(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null) {
            filter = new SearchFilter.Builder().buildToOneToOne();
        }
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        loadImpl(filter, 1);
    }

    /**
     * The parameter currentPage shadows the field, so the callbacks test the page actually
     * requested.
     */
    private void loadImpl(SearchFilter filter, final int currentPage) {
        String category = filter.getCategory() == null ? null : filter.getCategory().getLevel();
        RollingCourseParams.Builder builder = new RollingCourseParams.Builder();
        // The city comes from SpsActions.cityId with the default city's code passed in, and the
        // coordinates from SpsActions.lng and lat are sent along with the filter's nearby flag and
        // campus id.
        builder.cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .courseName(filter.getCondition())
                .nearby(filter.getNearby())
                .lngLat(SpsActions.lng(), SpsActions.lat())
                .category(category)
                .campusId(filter.getCampusId())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Reset before sending, so a failed request leaves 0 and makePageIndex does not advance
        // the page.
        lastResponseSize = 0;
        addSubscription(RequestClient.getRollingCourseList(builder.buildWithDefaultMerchantId())
                .subscribe(new SimpleResponseObserver<RollingCourseListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // Only first-page loads switch to the error page; a failed next page only
                        // shows a toast.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(RollingCourseListResponse response) {
                        // An empty page 1 (total 0) shows the empty page; later pages pass their
                        // rows to the view even when empty.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshRollingCourse(response.result.data, isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Reads lastResponseSize, which is set only by a successful onResponse.
                        makePageIndex(lastResponseSize);
                    }
                })
        );
    }

    public void filter(SearchFilter filter) {
        // A null filter, or one equal to the stored filter, is ignored so the same search is not
        // redone.
        if (filter == null || filter.equals(oldFilter)) {
            return;
        } else {
            try {
                oldFilter = filter.clone();
            } catch (CloneNotSupportedException e) {
                oldFilter = null;
            }
            // Only records the filter and passes it to the view; no request is sent from here.
            filterOneToOne(filter);
        }
    }

    private void filterOneToOne(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "OneToOne -> %s", filter.toString());
        getView().refreshRollingSearchList(filter);
    }

    public void loadNextPage() {
        // Example: a full page of 10 rows requests page currentPage next; a page of 3 rows ends
        // paging with the no-more tip.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }

    public void refresh() {
        getView().processingDialog();
        isRefresh = true;
        // Reloads page 1 from the stored filter after showing the dialog.
        loadImpl(oldFilter, 1);
    }

    /**
     * On failure the campus list is not updated; the dialog is dismissed and the message shown.
     */
    public void getCampusListEasy(String districtId, String type) {
        getView().processingDialog();
        // districtId and type are passed through unchanged; the city comes from SpsActions.cityId
        // with a fixed "100" argument.
        addSubscription(RequestClient.getCampusListEasy(new CampusListEasyParams.Builder()
                .cityId(SpsActions.cityId("100"))
                .districtId(districtId)
                .type(type)
                .build()).subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
            @Override
            public void onResponse(SearchRegionResponse response) {
                getView().fillCampusCourseListEasy(response.result);
            }

            @Override
            public void onResponseFail(String msg) {
                getView().dismissProcessingDialog();
                getView().toastMsg(msg);
            }


            @Override
            public void onResponseStatusFail(String code, String msg) {
                getView().dismissProcessingDialog();
                getView().toastMsg(msg);
            }
        }));
    }

    public void loadCategories() {
        getView().processingDialog();
        addSubscription(
                RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponseFail(String msg) {
                        // Both failure paths fill the categories window with null, so the view
                        // gets an answer on failure too.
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
                })
        );
    }

    public void loadSearchRegion(SearchFilter filter) {
        // filter must be non-null, since its goods type picks the region type.
        getView().processingDialog();
        addSubscription(RequestClient.loadSearchRegion(new SearchRegionParams.Builder()
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .type(getSearchRegionType(filter.getGoodType()))
                .build()).subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
            @Override
            public void onResponse(SearchRegionResponse response) {
                getView().fillRegionWindow(response.result);
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                // Both failure paths fill the region window with null.
                getView().fillRegionWindow(null);
            }

            @Override
            public void onResponseFail(String msg) {
                getView().fillRegionWindow(null);
            }
        }));
    }

    private void makePageIndex(int lastSize) {
        // Example: a refresh with rows sets currentPage to 2, and a next page with rows moves 2 to
        // 3; an empty response leaves it unchanged, and isRefresh is cleared in every case.
        if (lastSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage += 1;
            }
        }
        isRefresh = false;
    }

    // Maps a goods type to the type code used by the region search.
    private String getSearchRegionType(int goodType) {
        switch (goodType) {
            case 0:
                return "2";
            case 2:
                return "1";
            case 3:
                return "4";
            case 4:
                return "5";
        }
        // Type 1 and any value not listed above map to "3"; for example, goodType 2 gives "1" and
        // goodType 0 gives "2".
        return "3";
    }
}
