/*
 * Callbacks for a service screen: leave count, leave-course list, a boolean for the work red
 * point, and a child-change refresh.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopeArtServiceView extends BaseView{

    void fillLeaveCount(int leaveNumber);

    void fillLeaveCourse(List<LeaveCourseResponse.ResultBean.LeaveCourse> result);

    void loadWorkRedPoint(boolean b);

    void changeChildRefresh();

}
