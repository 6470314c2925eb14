/*
 * Callback for a plain, non-refreshable screen that receives a list of branch entries through
 * refreshCampus.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface BranchCampusView extends BaseView{
    void refreshCampus(List<BranchListResponse.ResultBean.DataBean> list);
}
