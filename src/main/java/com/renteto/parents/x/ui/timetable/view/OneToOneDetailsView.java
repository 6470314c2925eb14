package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * One-to-one course detail: teaching modes, lesson counts, the price worked out and the order
 * submitted.
 */
public interface OneToOneDetailsView extends BaseView {
    void showDetails(OtoGoodsDetailsResponse.Result result);

    void showShouKeModel(List<OtoGoodsDetailsResponse.Result.PriceSystem> priceSystems);

    void showKeShi(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> keshi);

    void showCalculate(String unitPrice, String count);

    void showFun(String studentNum, String subId);

    /**
     * Clears the lesson count typed in by the user.
     */
    void clearDIY();

    void showSubmitOrder(OtoSubmitResponse.ResultBean result);

    void showCodeError(String code);
}
