/*
 * Callbacks for a refreshable goods list screen. It receives a goods count and pages of goods with
 * an isRefresh flag. It also gets data for its category, NianJi (Grade entries), region and
 * teacher windows, and banner entries.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface CourseListView extends BaseRefreshableView {
    void refreshGoodsCounter(int counter);
    void refreshGoods(List<GoodsResponse.Result.Goods> data, boolean isRefresh);
    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> result);
    void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> result);
    void fillRegionWindow(SearchRegionResponse.Result result);
    /**
     * Receives a SearchFilter, the same as refreshCampusSearchList in CampusListView.
     */
    void refreshCourseSearchList(SearchFilter searchFilter);
    void fillAllTeacherListWindow(GoodsTeacherListResponse result);
    /**
     * Takes the same SearchRegionResponse.Result type as fillRegionWindow.
     */
    void fillCampusCourseListEasy(SearchRegionResponse.Result result);
    void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> list);
}
