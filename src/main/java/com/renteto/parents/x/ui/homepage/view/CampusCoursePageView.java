/*
 * Callbacks for a screen showing goods entries that declares its own no-more tip, empty page,
 * error page and refresh-completed calls instead of extending BaseRefreshableView.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface CampusCoursePageView extends BaseView {
    void fillGoods(final List<GoodsResponse.Result.Goods> data);
    void displayNoMoreTip();
    void displayEmptyPage();
    void displayErrorPage();
    void onRefreshCompleted();
}
