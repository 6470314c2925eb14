package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * The rolling-course list: paged courses plus the region, campus and category filter windows.
 * The same region response type feeds both fillRegionWindow and fillCampusCourseListEasy.
 */
public interface RollingCourseView extends BaseRefreshableView {
    void refreshRollingCourse(List<RollingCourseListResponse.ResultBean.RollingCourse> data, boolean isRefresh);

    void refreshRollingSearchList(SearchFilter filter);

    void fillCampusCourseListEasy(SearchRegionResponse.Result result);

    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> result);

    void fillRegionWindow(SearchRegionResponse.Result result);
}
