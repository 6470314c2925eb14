package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * A tab of the third home page template: the discounted hot goods.
 */
public interface SelectCourseView extends BaseRefreshableView {
    void displayGrabDiscount(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotRecommendGoodses);
}
