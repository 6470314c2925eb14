/*
 * Callbacks for a mine screen: parent info, student refresh, leave count and leave courses, a
 * medal count given as a String, and an exchange account.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.studentExchangeAccountResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopeArtMineView extends BaseView{

    void fillParentInfo();

    /**
     * Takes two flags in the order ishasgetMedal, hasmedal.
     */
    void providerActivenable(boolean ishasgetMedal,boolean hasmedal);

    void fillLeaveCount(int leaveNumber);

    void fillMedalsCount(String billions);

    void fillLeaveCourse(List<LeaveCourseResponse.ResultBean.LeaveCourse> result);

    void refreshStudent();

    void fillExchangeAccount(studentExchangeAccountResponse.ExchangeAccount ex);
}
