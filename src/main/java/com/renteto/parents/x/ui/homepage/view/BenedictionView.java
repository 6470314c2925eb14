/*
 * Callback for a refreshable screen listing benediction entries, delivered together with an
 * isRefresh flag.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface BenedictionView extends BaseRefreshableView{
    void refreshBenedictionList(List<BenedictionListResponse.ResultBean.DataBean> list, boolean isRefresh);
}
