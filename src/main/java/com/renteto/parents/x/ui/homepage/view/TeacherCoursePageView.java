package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * One teacher's goods page by page; the total arrives with every page.
 */
public interface TeacherCoursePageView extends BaseRefreshableView {
    void fillGoods(List<GoodsResponse.Result.Goods> data);

    void fillGoodsCounter(int total);
}
