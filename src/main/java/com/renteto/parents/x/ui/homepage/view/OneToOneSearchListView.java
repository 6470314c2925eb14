package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * One page of one-to-one goods at a time; isRefresh tells the view to replace rather than append.
 */
public interface OneToOneSearchListView extends BaseRefreshableView {
    void refreshOto();

    void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> list, boolean isRefresh);
}
