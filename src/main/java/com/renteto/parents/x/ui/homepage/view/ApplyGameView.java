/*
 * Callbacks for a refreshable screen listing match entries; refreshMatchList passes the entries
 * together with an isRefresh flag.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface ApplyGameView extends BaseRefreshableView{
    void refreshMatchList(List<MatcheListResponse.ResultBean.DataBean> match, boolean isRefresh);
    void refreshData();//刷新数据
}
