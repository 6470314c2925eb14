/*
 * Refreshable view that receives a whole course plan response, plus one boolean flag, in a single
 * fill call.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

public interface LookCoursePlanView extends BaseRefreshableView{

    void fillCoursePlanData(LookCoursePlanResponse data, boolean sfhe);


}
