/*
 * Callbacks that a search-list presenter uses to fill the filter windows of each result kind and
 * to pass a changed SearchFilter on to the matching list. The single SearchRegionResponse.Result
 * type serves the region windows and the easy course lists of both the campus and teacher results.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The search result screen: it fills its filter windows and hands a changed filter on to the
 * course, campus, teacher or one-to-one list it shows.
 */
public interface SearchListView extends BaseView {
    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> result);

    void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> result);

    /**
     * The list is typed as Object, so its entries carry no declared type.
     */
    void fillKeChengFenLeiWindow(List<Object> result);

    void fillAllOneToOneListWindow(List<String> dataBeanList);

    /**
     * Takes the whole response rather than its result, unlike the other fill methods.
     */
    void fillAllTeacherListWindow(GoodsTeacherListResponse result);

    void fillTeacherRegionWindow(SearchRegionResponse.Result result);

    void fillRegionWindow(SearchRegionResponse.Result result);

    /**
     * Each of the four refresh methods targets one list kind, and the filter is handed on whole.
     */
    void refreshCourseSearchList(SearchFilter searchFilter);

    void refreshCampusSearchList(SearchFilter searchFilter);

    void refreshTeacherSearchList(SearchFilter searchFilter);

    void refreshOneToOneSearchList(SearchFilter searchFilter);

    void fillCampusCourseListEasy(SearchRegionResponse.Result lessonCoursesEasy);

    /**
     * Takes the same type as fillCampusCourseListEasy but feeds the teacher results.
     */
    void fillTeacherCourseListEasy(SearchRegionResponse.Result lessonCoursesEasy);
}
