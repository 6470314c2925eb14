/*
 * Refreshable view that receives a coupons object to display and a signal after a delete succeeds.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

public interface MyCouponView extends BaseRefreshableView{

    void fillCoupon(MyCouponResponse.Coupons coupons);

    void deleteSuccess();
}
