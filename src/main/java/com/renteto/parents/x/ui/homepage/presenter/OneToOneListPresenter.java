/*
 * Drives the one-to-one course list screen. It builds paged goods-list requests from a
 * SearchFilter and feeds the results, banners, category choices and base-data pickers to
 * OneToOneListView. It also reacts to OtoFragentRefreshEvent on the RxBus. loadCampuses and
 * refresh start at page 1 with isRefresh set, and loadNextPage reuses oldFilter with currentPage.
 * The callbacks of each request share lastResponseSize, isRefresh and currentPage to decide what
 * the view shows and which page comes next. filter only records a changed filter and hands it to
 * the view without loading, while base data is requested only when otoBaseDataTemp is still null
 * and is then reused for picker windows.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.GetOtoGoodsListParams;
import com.renteto.parents.api.params.ListBannerImgParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.event.rx.OtoFragentRefreshEvent;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.OneToOneListView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class OneToOneListPresenter extends BasePresenter<OneToOneListView> {
    private static final String TAG = "OneToOneListPresenter";

    /**
     * Next page number to request: a non-empty first-page load sets it to 2, and each non-empty
     * later page adds 1.
     */
    private int currentPage = 1;
    /**
     * Page size sent with each request, and also the last-page test: a page with fewer than 10
     * rows makes loadNextPage stop requesting.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Filter reused by refresh and loadNextPage; it starts as the default one-to-one filter, so
     * refresh has criteria before any loadCampuses call.
     */
    private SearchFilter oldFilter = new SearchFilter.Builder().buildToOneToOne();
    /**
     * Row count of the latest page; it is reset to 0 when a request starts, so it stays 0 after a
     * failed request and while one is pending.
     */
    private int lastResponseSize = 0;

    /**
     * Cached base data for the grade and teaching-mode picker windows; once it is set,
     * getOtoBaseData serves from it without another request.
     */
    GetOtoBaseDataResponse.Result otoBaseDataTemp = null;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(
                RxBus.toObservable(OtoFragentRefreshEvent.class)
                        .subscribe(new Action1<OtoFragentRefreshEvent>() {
                            @Override
                            public void call(OtoFragentRefreshEvent event) {
                                // The attachment check keeps the callback from touching a detached
                                // view, and only events whose type is "1" trigger the reload.
                                if (isViewAttaching() && event.type.equals("1")) {
                                    getView().refreshOto();
                                }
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
        getView().refreshOneToOneSearchList(filter);
    }

    public void loadCampuses(SearchFilter filter) {
        getView().processingDialog();
        // A null filter means the default one-to-one filter.
        if (filter == null) {
            filter = new SearchFilter.Builder().buildToOneToOne();
        }
        try {
            // oldFilter holds the clone so that refresh and loadNextPage reuse these criteria; on
            // CloneNotSupportedException the previous oldFilter is kept, while this load still
            // uses the given filter.
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Marks the coming response as a first-page load, which decides error-page handling and
        // moves currentPage to 2 afterwards.
        isRefresh = true;
        getListBannerImg();
        loadImpl(filter, 1);
    }

    public void refresh() {
        getView().processingDialog();
        isRefresh = true;
        getListBannerImg();
        // Repeats the stored filter from page 1 and reloads the banners too.
        loadImpl(oldFilter, 1);
    }

    public void loadNextPage() {
        // Example: a full page of 10 rows leaves lastResponseSize at 10, so page currentPage is
        // requested; a page of 4 rows stops here with the no-more tip and sends no request.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }

    /**
     * The parameter currentPage shadows the field, so the callbacks compare against the page
     * actually requested, not the field's later value.
     */
    private void loadImpl(SearchFilter filter, final int currentPage) {
        GetOtoGoodsListParams.Builder builder = new GetOtoGoodsListParams.Builder();
        // A filter without a category sends null for the category level.
        String category = filter.getCategory() == null ? null : filter.getCategory().getLevel();
        builder.getOtoGoodsList(
                filter.getNianji(),
                category,
                filter.getTeaching_mode(),
                RenteToParent.getParentId(),
                filter.getCondition()
        ).pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Reset before sending, so a failed request leaves 0 and makePageIndex does not advance
        // the page.
        lastResponseSize = 0;
        addSubscription(RequestClient.getOtoGoodsList(builder.build())
                .subscribe(new SimpleResponseObserver<GetOtoGoodsListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // Only first-page loads switch to the error page; a failed next page keeps
                        // the rows already shown and only shows a toast.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(GetOtoGoodsListResponse response) {
                        // An empty page 1 (total 0) shows the empty page; later pages pass their
                        // rows to the view even when they are empty.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshOneToOne(response.result.data, isRefresh);
                        }
                        // Recorded for makePageIndex and for the last-page test in loadNextPage.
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
                        // Page bookkeeping reads lastResponseSize, which onResponse set on success
                        // and which stays 0 otherwise.
                        makePageIndex(lastResponseSize);
                    }
                })
        );
    }

    private void makePageIndex(int lastSize) {
        // Example: a refresh that gets 10 rows sets currentPage to 2, and a next page that gets 10
        // rows sets it to 3; an empty response leaves currentPage unchanged, and isRefresh is
        // cleared in every case.
        if (lastSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage += 1;
            }
        }
        isRefresh = false;
    }

    public void getOtoBaseData(final SearchListPresenter.Type t) {
        // With cached base data, the window is filled at once and no request is made.
        if (showOto(t)) {
            return;
        }
        getView().processingDialog();
        addSubscription(RequestClient.getOtoBaseData(new GetOtoBaseDataParams.Builder().build())
                .subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
                    @Override
                    public void onResponse(GetOtoBaseDataResponse response) {
                        // Caches the result and reuses showOto to fill the requested window.
                        otoBaseDataTemp = response.result;
                        showOto(t);
                    }

                    // Failures leave otoBaseDataTemp null, so the next getOtoBaseData call sends
                    // the request again.
                    @Override
                    public void onResponseFail(String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {

                    }
                }));
    }

    private boolean showOto(SearchListPresenter.Type t) {
        // Returns true whenever cached data exists, which tells getOtoBaseData to skip the
        // request.
        if (otoBaseDataTemp != null) {
            switch (t) {
                case NianJi:
                    getView().fillNianJiWindow(otoBaseDataTemp.grade);
                    break;
                case KeCheng:
                    // The course-category window gets null rather than cached data.
                    getView().fillKeChengFenLeiWindow(null);
                    break;
                case ShouModel:
                    getView().fillAllOneToOneListWindow(otoBaseDataTemp.oto_teaching_mode);
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    public void loadCategories() {
        getView().processingDialog();
        addSubscription(
                RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponseFail(String msg) {
                        // Both failure paths still call fillCategoriesWindow, with null, so the
                        // view gets an answer on failure too.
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

    public void getListBannerImg() {
        // Asks for the banners of the "oto_list" category; on failure no view method is called, so
        // the shown banner is left as it was.
        addSubscription(RequestClient.getListBannerImg(new ListBannerImgParams.Builder().category("oto_list").build())
                .subscribe(new SimpleResponseObserver<ListBannerResponse>() {
                    @Override
                    public void onResponse(ListBannerResponse response) {
                        getView().disPlayBanner(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {

                    }
                }));
    }

    public enum Type {
        NianJi, KeCheng, ShouModel
    }
}
