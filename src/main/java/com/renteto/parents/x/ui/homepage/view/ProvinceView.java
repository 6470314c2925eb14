/*
 * View that is handed the full province list from an area response so it can refresh its area
 * display.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface ProvinceView extends BaseView {

    void refreshArea(List<AreaResponse.AreaBean.Province> provinces);

}
