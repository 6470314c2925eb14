/*
 * Refreshable screen contract for picking a grade and class; its presenter passes in school data
 * to fill it and signals success.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface GradeSelectView extends BaseRefreshableView {

    //回填年级班级数据
    void fillGradeClass(List<ChildSchoolsResponse.Result.School> schools);

    void setSuccessResult();
}
