/*
 * Callbacks for a refreshable campus list screen. It receives pages of campus search results with
 * an isRefresh flag, category and region data for its windows, and banner entries. It also gets a
 * SearchFilter through refreshCampusSearchList.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface CampusListView extends BaseRefreshableView {
    void refreshCampus(List<SearchCampusResponse.Result.Campus> list, boolean isRefresh);
    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> result);
    void fillRegionWindow(SearchRegionResponse.Result result);
    void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> list);
    void refreshCampusSearchList(SearchFilter searchFilter);
}
