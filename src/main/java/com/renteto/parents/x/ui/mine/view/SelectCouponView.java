/*
 * Callbacks for a coupon picker: a list of coupons to show, or an error page or empty page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface SelectCouponView extends BaseView {

    void fillCoupon(List<MyCouponResponse.Coupons.Coupon> data);

    void displayErrorPage();

    void displayEmptyPage();

}
