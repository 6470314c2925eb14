/*
 * Callbacks for a screen that is given one campus detail result and lists of goods comments, each
 * list tagged with a type string.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface CampusHomePageView extends BaseView {
    void fillCampusInformation(final CampusDetailResponse.Result campus);
    void fillCampusComments(final String type, final List<GoodsCommentsResponse.Result.GoodsComment> data);
}
