package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Course packages of a course, each of which can go into the cart.
 */
public interface CoursePackageView extends BaseView {
    void displayEmptyPage();

    void refreshCoursePackageList(GoodsPackagesListResponse response);

    /**
     * position: the row whose package was added.
     */
    void addShopCarState(AddShopCarStateResponse response, int position);

    void refreshAddShopCarStatus(String msg);
}
