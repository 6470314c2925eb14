/*
 * Loads the discounted hot recommended goods for the current city and location and shows them, or
 * shows the error page on failure.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.ui.homepage.view.SelectCourseView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class SelectCoursePresenter extends BasePresenter<SelectCourseView> {
    /**
     * No processing dialog is opened; refreshCompleted runs in onBeforeResponseOperation, so the
     * view's refresh state ends before any outcome is shown. "115" is the value passed to
     * SpsActions.cityId, and latitude and longitude are read from SpsActions at call time. Only
     * the hot_goods part of the result is displayed.
     */
    public void getDiscountHotRecommendGoods() {
        addSubscription(RequestClient.getDiscountHotRecommendGoods(new DiscountHotRecommendGoodsParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .build())
                .subscribe(new SimpleResponseObserver<DiscountHotRecommendGoodsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }
                    @Override
                    public void onResponse(DiscountHotRecommendGoodsResponse response) {
                        getView().displayGrabDiscount(response.result.hot_goods);
                    }

                    // Both kinds of failure end on the error page; only the transport failure
                    // calls the base handler first.
                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String error) {
                        super.onResponseFail(error);
                        getView().displayErrorPage();
                    }
                }));
    }
}
