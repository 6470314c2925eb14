package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Course detail: the course, its campus comments and the result of adding it to the cart.
 */
public interface CourseDetailsView extends BaseView {
    void refreshCourseDetails(GoodsDetailResponse.Result result);

    void fillCampusComments(String commentsCount, List<GoodsCommentsResponse.Result.GoodsComment> comments);

    void addShopCarState(AddShopCarStateResponse result);

    void addShopCarError(String msg);
}
