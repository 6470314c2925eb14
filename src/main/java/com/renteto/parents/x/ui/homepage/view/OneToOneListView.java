/*
 * The view contract that a one-to-one list presenter calls. Paged goods arrive through
 * refreshOneToOne and banner data through disPlayBanner, and each fill method supplies the entries
 * of one filter window.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * The one-to-one list screen: the paged goods, the banner, and the lists behind its filter
 * windows (grade, course category, teaching mode).
 */
public interface OneToOneListView extends BaseRefreshableView {
    void refreshOto();

    /**
     * Receives the whole SearchFilter to reload with.
     */
    void refreshOneToOneSearchList(SearchFilter searchFilter);

    void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> data, boolean clear);

    void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> grades);

    /**
     * The list is typed as Object, so its entries carry no declared type.
     */
    void fillKeChengFenLeiWindow(List<Object> result);

    /**
     * Teaching modes arrive as plain strings.
     */
    void fillAllOneToOneListWindow(List<String> teaching_modes);

    void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> categories);

    void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> data);
}
