/*
 * Same paging callbacks as CampusCoursePageView, but fillGoods here takes teacher entries instead
 * of goods entries.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface CampusTeacherPageView extends BaseView {
    void fillGoods(final List<TeachersResponse.Result.Teacher> data);
    void displayNoMoreTip();
    void displayEmptyPage();
    void displayErrorPage();
    void onRefreshCompleted();
}
