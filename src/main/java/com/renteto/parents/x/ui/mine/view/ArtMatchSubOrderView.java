/*
 * Callbacks for a match sub-order screen: add-order state, a signature bitmap and boolean setting,
 * a coupon, the children list, the goods-order list from HopeMatchOrderResponse, and error and
 * empty pages.
 */
package com.renteto.parents.x.ui.mine.view;

import android.graphics.Bitmap;

import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeMatchOrderResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface ArtMatchSubOrderView extends BaseView{

    void refreshAddOrderState(HopeAddOrderResponse result);

    void provideSignatrue(Bitmap result);

    void fillCoupon(MyCouponResponse.Coupons coupon);

    /**
     * addOrderErrorCode and courseRepeat each receive a URL along with a response object.
     */
    void addOrderErrorCode(String url, HopeAddOrderResponse result2);

    void displayErrorPage();

    void displayEmptyPage();

    void provideSignatureConfig(boolean result);

    void fillChildren(List<StudentsResponse.Student> result);

    void refreshGoodsOrderList(HopeMatchOrderResponse result);

    void courseRepeat(String url, HopeMatchOrderResponse result2);

}
