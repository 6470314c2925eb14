/*
 * Refreshable view fed a page of camp list entries with a next-page flag, plus a separate request
 * to reload its data.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface YxyView  extends BaseRefreshableView{


    //刷新荣校园列表
    void refreshCampList(List<CampListResponse.ResultBean.DataBean> campList, boolean hasNextPage);

    void refreshData();

}
