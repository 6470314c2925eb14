/*
 * Loads a teacher's goods list page by page for TeacherCoursePageView. loadGoods resets to page 1
 * and shows a processing dialog, while loadNextPage requests another page only if the last
 * response filled a whole page. loadImpl clears lastResponseSize before each request and the
 * response sets it. onNextFinally then passes it to makePageIndex, which moves currentPage, so
 * these fields carry the paging state from one call to the next.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GoodsParams;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.ui.homepage.view.TeacherCoursePageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class TeacherCoursePagePresenter extends BasePresenter<TeacherCoursePageView> {

    private int currentPage = 1;
    /**
     * Page size sent with each request, and also the paging threshold: a response shorter than 10
     * items means the list has ended.
     */
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Starts at 0, so calling loadNextPage before any load shows the no-more tip instead of
     * sending a request.
     */
    private int lastResponseSize = 0;

    public void loadNextPage(String teacherId, String nianji) {
        // Example: page 1 returns 10 items, so currentPage becomes 2 and this asks for page 2; if
        // page 2 then returns 4 items, the next call shows the no-more tip.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(teacherId, nianji, false);
        }
    }

    public void loadGoods(String teacherId, String nianji) {
        currentPage = 1;
        loadImpl(teacherId, nianji, true);
    }

    private void loadImpl(String teacherId, String nianji, boolean isRefresh) {
        if (isRefresh) {
            getView().processingDialog();
        }
        // Cleared before sending, so a request that yields no items leaves paging stopped and
        // currentPage unchanged.
        lastResponseSize = 0;
        GoodsParams params = new GoodsParams.Builder()
                .teacherId(teacherId)
                .lngLat(SpsActions.lng(), SpsActions.lat())
                .pageInfo(currentPage, DEFAULT_PAGE_SIZE)
                .buildWithDefaultMerchantId();

        addSubscription(RequestClient.getGoodsList(params).subscribe(new SimpleResponseObserver<GoodsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String message) {
                // The error page is shown only when the first page fails; a failure on a later
                // page keeps the list already shown.
                if (currentPage == 1)
                    getView().displayErrorPage();
            }

            @Override
            public void onResponse(GoodsResponse response) {
                lastResponseSize = response.result.data.size();
                if (currentPage == 1 && lastResponseSize == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillGoods(response.result.data);
                }
                getView().fillGoodsCounter(response.result.total);
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                super.onResponseStatusFail(code, msg);
                if (currentPage == 1)
                    getView().displayErrorPage();
            }

            @Override
            public void onResponseOptionFail() {
                super.onResponseOptionFail();
                if (currentPage == 1)
                    getView().displayErrorPage();
            }

            @Override
            public void onNextFinally() {
                makePageIndex(lastResponseSize);
            }
        }));
    }

    private void makePageIndex(int dataSize) {
        //如果没数据 下次加载时还使用原来的page
        if (dataSize != 0) {
            currentPage++;
        }
    }
}
