/*
 * View that is handed the grade list from a grade response so it can refresh its grade choices.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GradeListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface SelectGradeView extends BaseView {


    void refreshGrade(List<GradeListResponse.ResultBean.Grade> result) ;










}
