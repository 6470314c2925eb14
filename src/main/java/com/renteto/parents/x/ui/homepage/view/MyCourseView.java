/*
 * Refreshable view that receives a list of course orders; the boolean flags whether this call
 * comes from a refresh.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface MyCourseView extends BaseRefreshableView {

    void fillParentOrders(List<MyArtCourseResponse.ResultBean.ArtCourseBean> parentOrders, boolean isRefresh);

}
