/*
 * Receives teacher comments for the list, with isRefresh telling a refresh apart from a later
 * load.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface TeacherCommentsView extends BaseRefreshableView {

    void fillTeacherComments(List<TeacherCommentsResponse.Result.TeacherComment> teacherComments, boolean isRefresh);
}
