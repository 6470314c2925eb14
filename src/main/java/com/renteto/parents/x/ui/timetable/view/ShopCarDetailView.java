package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The shopping cart: its items, the result of editing one, and the check before ordering.
 */
public interface ShopCarDetailView extends BaseView {
    void refreshShopCarDetails(List<ShopCarDetailResponse.ResultBean> data);

    void displayErrorPage();

    void editShopCarState(EditShopCarStateResponse response);

    /**
     * Gets back the parent id and the cart ids that were checked.
     */
    void subOrderVerifySuccess(String suitKey, List<String> subGoodsIds);

    void subOrderVerifyError(String code, OrderVerificationResponse response);
}
