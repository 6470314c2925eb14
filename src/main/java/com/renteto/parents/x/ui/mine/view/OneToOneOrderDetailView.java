/*
 * Each order kind has its own callback taking that response's result bean, so an implementation
 * learns which layout to fill from the method that is called. showErrorPage carries no data at
 * all.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.FullTimeOrderDetailsResponse;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.RollingDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Order detail of the one-to-one, full-time and rolling orders.
 */
public interface OneToOneOrderDetailView extends BaseView {

    void showOrderDetail(OtoOrderDetailsResponse.ResultBean result);

    void showRollingOrderDetail(RollingDetailsResponse.ResultBean result);

    void showFullTimeOrderDetail(FullTimeOrderDetailsResponse.ResultBean result);

    void showErrorPage();
}
