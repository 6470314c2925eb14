/*
 * Callbacks for a non-refreshable screen that receives SearchFilter values for its course and
 * teacher search lists, and the full teacher list response for its teacher window.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface CampusSearchView extends BaseView {
    void refreshCourseSearchList(SearchFilter searchFilter);
    void refreshTeacherSearchList(SearchFilter searchFilter);
    void fillAllTeacherListWindow(GoodsTeacherListResponse result);
}
