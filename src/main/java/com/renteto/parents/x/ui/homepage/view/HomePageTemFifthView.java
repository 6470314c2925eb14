/*
 * Callbacks for a home page template screen. It receives banner entries or a default banner, hot
 * recommended goods, function entries, three config flags and category items. It also gets
 * location state, plus featured campus and refresh completion calls.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public interface HomePageTemFifthView extends BaseView{
    void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> result);
    void displayRecommed(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> result);
    void displayDefaultBanner();
    void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> result);
    /**
     * The three flags arrive by position as isOpean, ishapie, isOpen, with the same signature in
     * HomePageTemFourthView and HomePageView, so callers must keep that order.
     */
    void refreshAppConfig(boolean isOpean,boolean ishapie,boolean isOpen);
    void refreshCompleted();
    /**
     * MultiItemEntity comes from the adapter library, whose items each report an item type, so one
     * list can hold several row kinds.
     */
    void fillCategories(ArrayList<MultiItemEntity> multiItemEntityArrayList);
    void switchLocationStatus(boolean isLocated);
    void requestFeaturedCampus();
}
