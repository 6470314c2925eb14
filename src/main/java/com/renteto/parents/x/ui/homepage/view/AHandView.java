/*
 * Callbacks a presenter uses to hand a refreshable screen a list of roll renewal entries with an
 * isRefresh flag, and a coupon count.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface AHandView extends BaseRefreshableView {
    void refreshRollRenewalList(List<RollRenewalResponse.ResultBean.Renewal> list, boolean isRefresh);
    void providerCouponCount(int count);
}
