/*
 * Callback for a refreshable screen that receives pages of campus search results with an isRefresh
 * flag.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface CampusSearchListView extends BaseRefreshableView {
    void refreshCampus(List<SearchCampusResponse.Result.Campus> data, boolean isRefresh);
}
