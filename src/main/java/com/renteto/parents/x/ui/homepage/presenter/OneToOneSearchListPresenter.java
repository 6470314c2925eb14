/*
 * Loads paged one-to-one search results for OneToOneSearchListView with the same paging scheme as
 * the list screen, but without banners or picker windows. loadCampuses stores the filter and loads
 * page 1, refresh reloads page 1 from the stored filter, and loadNextPage requests currentPage
 * until a page returns fewer than 10 rows. The response callbacks share isRefresh,
 * lastResponseSize and currentPage to choose the view update and the next page. An
 * OtoFragentRefreshEvent of type "1" asks the attached view to refreshOto.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetOtoGoodsListParams;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OtoFragentRefreshEvent;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.OneToOneSearchListView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class OneToOneSearchListPresenter extends BasePresenter<OneToOneSearchListView> {
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    private boolean isRefresh = false;
    /**
     * Null until loadCampuses runs, so refresh expects loadCampuses to have been called first,
     * since loadImpl reads this filter's fields.
     */
    private SearchFilter oldFilter;
    /**
     * Starts at 0, so a loadNextPage call before any response shows the no-more tip and sends no
     * request.
     */
    private int lastResponseSize = 0;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(
                RxBus.toObservable(OtoFragentRefreshEvent.class)
                        .subscribe(new Action1<OtoFragentRefreshEvent>() {
                            @Override
                            public void call(OtoFragentRefreshEvent event) {
                                // The attachment check keeps the callback off a detached view;
                                // only events of type "1" cause the reload.
                                if (isViewAttaching() && event.type.equals("1")) {
                                    getView().refreshOto();
                                }
                            }
                        })
        );
    }


    public void loadCampuses(SearchFilter filter) {
        getView().processingDialog();
        if (filter == null) {
            filter = new SearchFilter.Builder().buildToOneToOne();
        }
        try {
            // If cloning fails, oldFilter keeps its previous value, which may still be null.
            oldFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        isRefresh = true;
        loadImpl(filter, 1);
    }

    public void refresh() {
        // Unlike loadCampuses, no processing dialog is shown before the page-1 reload.
        isRefresh = true;
        loadImpl(oldFilter, 1);
    }

    public void loadNextPage() {
        // Example: 10 rows last time means page currentPage is fetched; 7 rows means the list is
        // complete and only the tip is shown.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(oldFilter, currentPage);
        }
    }

    /**
     * The parameter currentPage shadows the field, so the callbacks test the page actually
     * requested.
     */
    private void loadImpl(SearchFilter filter, final int currentPage) {
        GetOtoGoodsListParams.Builder builder = new GetOtoGoodsListParams.Builder();
        String category = filter.getCategory() == null ? null : filter.getCategory().getLevel();
        builder.getOtoGoodsList(
                filter.getNianji(),
                category,
                filter.getTeaching_mode(),
                RenteToParent.getParentId(),
                filter.getCondition()
        ).pageInfo(currentPage, DEFAULT_PAGE_SIZE);
        // Reset before sending, so a failure leaves 0 and the page number does not advance.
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
                        // Only first-page loads switch to the error page; a failed next page only
                        // shows a toast.
                        if (isRefresh) {
                            getView().displayErrorPage();
                        }
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(GetOtoGoodsListResponse response) {
                        // An empty page 1 shows the empty page; isRefresh tells the view whether
                        // the rows come from a page-1 load.
                        if (response.result.total == 0 && currentPage == 1) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshOneToOne(response.result.data, isRefresh);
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

    private void makePageIndex(int lastSize) {
        // Example: page 1 with rows sets currentPage to 2, and each later non-empty page adds 1;
        // an empty page leaves it unchanged, but isRefresh is always cleared.
        if (lastSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage += 1;
            }
        }
        isRefresh = false;
    }
}
