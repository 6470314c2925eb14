/*
 * Callbacks for a sub-order screen on AddOrderResponse and SubOrderListResponse: add-order state,
 * a signature bitmap and boolean setting, the children list, the goods-order list, an error page,
 * and URL-bearing callbacks for error codes and repeated courses.
 */
package com.renteto.parents.x.ui.mine.view;

import android.graphics.Bitmap;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface SubOrderView extends BaseView{

    void refreshAddOrderState(AddOrderResponse result);

    void provideSignatrue(Bitmap result);

    void addOrderErrorCode(String url, AddOrderResponse result2);

    void displayErrorPage();

    void provideSignatureConfig(boolean result);

    void fillChildren(List<StudentsResponse.Student> result);

    void refreshGoodsOrderList(SubOrderListResponse result);

    void courseRepeat(String url, SubOrderListResponse result2);

}
