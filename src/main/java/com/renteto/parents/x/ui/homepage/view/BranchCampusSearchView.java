/*
 * Callbacks for a refreshable screen that gets branch list entries through refreshCampus, with no
 * isRefresh flag, and a separate setSuccessResult signal.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface BranchCampusSearchView extends BaseRefreshableView {
    void refreshCampus(List<BranchListResponse.ResultBean.DataBean> list);
    void setSuccessResult();
}
