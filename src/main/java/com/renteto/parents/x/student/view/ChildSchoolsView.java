/*
 * Refreshable screen contract for a child's schools; its presenter passes in a list of schools and
 * signals when an action succeeds.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface ChildSchoolsView extends BaseRefreshableView {

    void fillSchools(List<ChildSchoolsResponse.Result.School> schools);

    void setSuccessResult();
}
