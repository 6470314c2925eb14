/*
 * Refreshable view that receives an installment orders result together with a flag telling whether
 * more can load.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

public interface InstallmentOrdersView extends BaseRefreshableView {

    void fillParentOrders(InstallmentOrdersResponse.Result result, boolean canLoadMore);
}
