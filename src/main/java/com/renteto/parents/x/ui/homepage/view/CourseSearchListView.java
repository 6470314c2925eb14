/*
 * Callbacks for a refreshable screen with a goods counter and pages of goods flagged with
 * isRefresh; both signatures match CourseListView.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface CourseSearchListView extends BaseRefreshableView {
    void refreshGoodsCounter(int counter);
    void refreshGoods(List<GoodsResponse.Result.Goods> data, boolean isRefresh);
}
