/*
 * Refreshable screen contract for editing a child's details; its presenter fills in the school
 * choices and reports a successful change.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface EditChildDetailsView extends BaseRefreshableView {

    //回填就读学校
    void fillSchools(List<ChildSchoolsResponse.Result.School> schools);

    //设置修改成功回调
    void setSuccessResult();

}
