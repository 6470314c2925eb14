/*
 * Callbacks for a sub-order screen with two parallel flows. One flow uses HopeAddOrderResponse and
 * HopeSubListResponse, the other HopeAddNewOrderResponse and HopeNewSubListResponse, and each has
 * state, list, error-code and repeat-course methods. Shared hooks carry the signature bitmap and
 * setting, a coupon, the children list, and error or empty pages.
 */
package com.renteto.parents.x.ui.mine.view;

import android.graphics.Bitmap;

import com.renteto.parents.api.response.HopeAddNewOrderResponse;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeNewSubListResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopeSubOrderView extends BaseView{

    void refreshAddOrderState(HopeAddOrderResponse result);

    void provideSignatrue(Bitmap result);

    void fillCoupon(MyCouponResponse.Coupons coupon);

    void addOrderErrorCode(String url, HopeAddOrderResponse result2);

    void displayErrorPage();

    void displayEmptyPage();

    void provideSignatureConfig(boolean result);

    void fillChildren(List<StudentsResponse.Student> result);

    void refreshGoodsOrderList(HopeSubListResponse result);

    void courseRepeat(String url, HopeSubListResponse result2);

    /**
     * New-flow twin of courseRepeat; both take a URL with the list response.
     */
    void courseNewRepeat(String url, HopeNewSubListResponse data);

    void addNewOrderErrorCode(String url, HopeAddNewOrderResponse result2);

    void refreshAddNewOrderState(HopeAddNewOrderResponse data);

    void refreshNewGoodsOrderList(HopeNewSubListResponse result);
}
