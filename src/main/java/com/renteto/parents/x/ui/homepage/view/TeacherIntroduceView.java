package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Receives the teacher's detail once it has loaded.
 */
public interface TeacherIntroduceView extends BaseView {
    void fillTeacherDetail(TeacherDetailResponse.Result result);
}
