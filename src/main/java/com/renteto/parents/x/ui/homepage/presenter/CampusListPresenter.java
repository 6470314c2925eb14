/*
 * Drives the campus list screen. It fetches campuses page by page from the campus search request,
 * along with a list banner and the region and category choices for the filter windows, and hands
 * each result to CampusListView. loadCampuses and refresh load page 1 and reload the banner, and
 * loadNextPage continues from the stored page index; all three go through loadImpl. The fields
 * currentPage, isRefresh, oldFilter and lastResponseSize are shared between these calls and the
 * response callbacks, and makePageIndex moves the index on after each campus response. filter
 * makes no request; it hands a changed filter to the view.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CampusListView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CampusListPresenter extends BasePresenter<CampusListView> {
    private static final String TAG = "CampusListPresenter";

    /**
     * Page that loadNextPage asks for. Only makePageIndex changes it, since loadCampuses and
     * refresh always pass a literal 1.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Set by loadCampuses and refresh, and cleared by makePageIndex. It decides whether a failure
     * shows the error page, is passed to refreshCampus, and makes makePageIndex jump to page 2.
     */
    private boolean isRefresh = false;
    /**
     * Copy of the last filter applied. refresh and loadNextPage reuse it, and filter compares
     * against it to skip repeats; it starts as the default campus filter.
     */
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToCampus();
    /**
     * Item count of the last campus response. It is 0 while a request is pending or when no
     * response was recorded, and any value below the page size ends paging.
     */
    private int lastResponseSize = 0;

    public void filter(SearchFilter filter) {
        // A null filter, or one equal to the stored copy, does nothing, so a repeated identical
        // selection does not reload the view.
        if (filter == null || filter.equals(oldFilter)) return;
        try {
            // Stored as a clone, so the kept copy is a separate object from the caller's.
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            // With the copy cleared, the next non-null filter is never skipped as a repeat.
            oldFilter = null;
        }
        filterCampuses(filter);
    }

    private void filterCampuses(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Campuses -> %s", filter.toString());
        // The view reloads with the filter itself; no request is made here.
        getView().refreshCampusSearchList(filter);
    }

    public void loadCampuses(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null) filter = new SearchFilter.Builder().buildToCampus();
        try {
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Marks this as a page-1 load, so a failure shows the error page and a non-empty response
        // sets the next page to 2.
        isRefresh = true;
        getListBannerImg();
        loadImpl(filter, 1);
    }


    public void refresh() {
        isRefresh = true;
        getView().processingDialog();
        getListBannerImg();
        loadImpl(oldFilter, 1);
    }


    public void loadNextPage() {
        // A last response shorter than a full page means there is nothing more. For example, 7
        // items stops here, while 10 items requests currentPage.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }

    /**
     * The currentPage parameter shadows the field, so the callbacks read the page that was
     * actually requested.
     */
    private void loadImpl(SearchFilter filter, final int currentPage) {
        SearchCampusParams.Builder builder = new SearchCampusParams.Builder();
        builder.cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .location(SpsActions.lng(), SpsActions.lat())
                .sort(filter.getSortId())
                .category(filter.getCategoryId())
                .districtId(filter.getRegionId())
                .nearby(filter.getNearby())
                .campusName(filter.getCondition())
                .currPage(currentPage, DEFAULT_PAGE_SIZE);
        // Reset before the request, so without an onResponse the count stays 0, makePageIndex
        // leaves the index alone and the next loadNextPage reports no more.
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampusList(builder.build())
                .subscribe(new SimpleResponseObserver<SearchCampusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // Closes the dialog and ends the view's refreshing state before the result
                        // is handled.
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // Only a page-1 load switches to the error page; a failed next page just
                        // shows the toast.
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(SearchCampusResponse response) {
                        // The empty page appears only when page 1 reports a total of 0. A later
                        // page with no items passes its list to refreshCampus.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshCampus(response.result.data,isRefresh);
                        }
                        // Recorded after the view update; loadNextPage and makePageIndex both read
                        // it.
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
                        // Advances the page index from the count just recorded.
                        makePageIndex(lastResponseSize);
                    }
                })
        );
    }


    /**
     * Example: a refresh returning 10 items sets currentPage to 2, and a following page of 10 sets
     * it to 3. A response of 0 items leaves it unchanged. isRefresh is cleared in every case, so
     * later loads count as next pages.
     */
    private void makePageIndex(int responseSize) {
        if (responseSize != 0) {
            if (isRefresh) {
                this.currentPage = 2;
            } else {
                this.currentPage++;
            }
        }
        isRefresh = false;
    }


    /**
     * Requests districts for the stored city, with a region type derived from the filter's goods
     * type. Both failure kinds pass null to fillRegionWindow.
     */
    public void loadSearchRegion(SearchFilter filter) {
        getView().processingDialog();
        addSubscription(RequestClient.loadSearchRegion(new SearchRegionParams.Builder()
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .type(getSearchRegionType(filter.getGoodType()))
                .build())
                .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        getView().fillRegionWindow(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        getView().fillRegionWindow(null);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().fillRegionWindow(null);
                    }
                }));
    }


    public void getListBannerImg() {
        // Banner failures are ignored, so the campus list still loads without a banner.
        addSubscription(RequestClient.getListBannerImg(new ListBannerImgParams.Builder()
                .category("campus_list")
                .build())
                .subscribe(new SimpleResponseObserver<ListBannerResponse>() {
                    @Override
                    public void onResponse(ListBannerResponse response) {
                        getView().disPlayBanner(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String errCode, String errMsg) {

                    }
                }));
    }


    public void loadCategories() {
        getView().processingDialog();
        // Both failure kinds pass null to fillCategoriesWindow, so the view gets a call either
        // way.
        addSubscription(RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
            @Override
            public void onResponseFail(String msg) {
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


    // Maps the goods type to the region type code sent to the search-region request
    private String getSearchRegionType(int goodType) {
        // Examples: 0 gives "2", 3 gives "4", 2 gives "1", and any other value, such as 1 or 5,
        // gives "3".
        switch (goodType) {
            case 0:
                return "2";
            case 3:
                return "4";
        }
        return goodType == 2 ? "1" : "3";
    }

}
