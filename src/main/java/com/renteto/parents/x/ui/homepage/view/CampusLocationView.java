package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 校区地图定位
 */

public interface CampusLocationView extends BaseView {
}
