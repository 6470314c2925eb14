/*
 * Pages campus search results into CampusSearchListView, following the same flow as the campus
 * list presenter but without banner, filter or category calls. loadCampuses stores a copy of the
 * filter and loads page 1, and refresh reloads page 1 with that copy. loadNextPage asks for the
 * stored page index until a response is shorter than a full page. The response callbacks set
 * lastResponseSize, and makePageIndex then moves currentPage on.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.SearchCampusParams;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.CampusSearchListView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class CampusSearchListPresenter extends BasePresenter<CampusSearchListView> {

    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Starts null, so loadCampuses must run before refresh or loadNextPage, because loadImpl reads
     * the filter's getters.
     */
    private SearchFilter oldFilter;
    private int lastResponseSize = 0;


    public void loadCampuses(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null) filter = new SearchFilter.Builder().buildToCampus();
        try {
            // If cloning fails, the previous stored copy stays in place.
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        loadImpl(filter, 1);
    }


    public void refresh() {
        isRefresh = true;
        // Unlike loadCampuses, no processing dialog is shown here.
        loadImpl(oldFilter, 1);
    }


    public void loadNextPage() {
        // A last response under 10 items means there is no further page; a full 10 items requests
        // currentPage.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }

    private void loadImpl(SearchFilter filter, final int currentPage) {
        SearchCampusParams.Builder builder = new SearchCampusParams.Builder();
        builder.cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .location(SpsActions.lng(),SpsActions.lat())
                .sort(filter.getSortId())
                .category(filter.getCategoryId())
                .districtId(filter.getRegionId())
                .nearby(filter.getNearby())
                .campusName(filter.getCondition())
                .currPage(currentPage,DEFAULT_PAGE_SIZE);
        // Cleared before the request, so unless onResponse records a count, the index stays put
        // and further paging stops.
        lastResponseSize = 0;
        addSubscription(RequestClient.getCampusList(builder.build())
                .subscribe(new SimpleResponseObserver<SearchCampusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if (isRefresh) getView().displayErrorPage();
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(SearchCampusResponse response) {
                        // Only a first page with total 0 shows the empty page. Otherwise the data
                        // and the isRefresh flag go to refreshCampus, telling the view whether
                        // this was a page-1 load.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshCampus(response.result.data,isRefresh);
                        }
                        lastResponseSize = response.result.data.size();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                        // Status failures show the error page only during a page-1 load.
                        if (isRefresh) getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        makePageIndex(lastResponseSize);
                    }
                })
        );
    }


    private void makePageIndex(int responseSize) {
        // A non-empty page-1 response makes the next page 2, a non-empty later page adds 1, and an
        // empty response leaves the index unchanged. Either way the next load counts as a next
        // page.
        if (responseSize != 0) {
            if (isRefresh) {
                this.currentPage = 2;
            } else {
                this.currentPage++;
            }
        }
        isRefresh = false;
    }


}
