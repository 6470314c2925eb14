/*
 * Callbacks for a leave picker: a list of leave classes to show, or an error or empty page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface SelectLeaveView extends BaseView {

    void fillLeaveCourse(List<LeaveClassResponse.ResultBean.LeaveClass> data);

    void displayErrorPage();

    void displayEmptyPage();
}
