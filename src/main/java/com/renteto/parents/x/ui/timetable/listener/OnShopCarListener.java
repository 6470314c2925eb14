/*
 * Callback contract a shopping-cart screen uses to report campus, merchant-header and item taps,
 * checkbox and edit-mode changes, course selection, removal of expired goods and order submission
 * to its host, which supplies each reaction.
 */
package com.renteto.parents.x.ui.timetable.listener;

import com.renteto.parents.x.ui.timetable.entity.MerchantOrderEntity;

import java.util.List;

public interface OnShopCarListener {

    void onCampusClick(String campusId);

    void onHeadItemClick(String merchantId);

    void onItemClick(String campusId);

    void onGoodsCheckedChange(int position, String packageAmount, double subTotal);

    void onEditingTvChange(boolean isShow);

    void onCheckHasGoods(boolean hasGoods);

    void onCheckedBoxNeedChange(boolean isChecked);

    void onShopCarEdit(List<String> map);

    void onSelectCourse(String goodsIds);

    void onDeleteOverdueGoodsClick();

    void subOrder(List<MerchantOrderEntity> map, List<String> selectItems);
}
