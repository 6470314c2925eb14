/*
 * Callback for a refreshable screen that is given a list of course situation entries, with no
 * isRefresh flag.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface CourseSituationView extends BaseRefreshableView{
    void providerCourseSituation(List<CourseSituationResponse.ResultBean.CourseSituation> coursesituation);
}
