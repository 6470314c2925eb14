/*
 * Callbacks through which the teacher list screen receives its data: pages of teachers with a flag
 * for replacing or appending, the running total, a search filter, the banner entries, and the
 * lists that fill its grade, category and region filter windows; refresh handling comes from
 * BaseRefreshableView.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * The teacher list screen: paged teachers with their total, the banner, and the lists behind its
 * filter windows.
 */
public interface TeacherListView extends BaseRefreshableView {
    void refreshTeacherSearchList(SearchFilter searchFilter);

    void refreshTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean isRefresh);

    void refreshTeacherCounter(int total);

    void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> levelInfoBeanList);

    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories);

    /**
     * This method, fillRegionWindow and fillTeacherCourseListEasy all take the same
     * SearchRegionResponse.Result type, so the method called is what decides which part of the
     * screen is filled.
     */
    void fillTeacherRegionWindow(SearchRegionResponse.Result results);

    void fillRegionWindow(SearchRegionResponse.Result results);

    void fillTeacherCourseListEasy(SearchRegionResponse.Result result);

    void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> dataBeanList);
}
