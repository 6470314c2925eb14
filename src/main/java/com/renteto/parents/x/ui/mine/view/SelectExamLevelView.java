/*
 * Callbacks for an exam-level picker: a list of levels to show, or an error or empty page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface SelectExamLevelView extends BaseView{

    void fillLevel(List<SelectLevelResponse.ResultBean.Level> data);

    void displayErrorPage();

    void displayEmptyPage();
}
