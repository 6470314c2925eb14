/*
 * Callback contract through which home page template items report banner, course and attendance
 * taps to a handler.
 */
package com.renteto.parents.x.ui.homepage.listener;

import com.renteto.parents.api.response.HomePageImgResponse;

public interface OnHomePageTempleteClickListener {
    void onBannerClick(HomePageImgResponse.ResultBean.BannerBean data);

    void onCourseClick(String productId);

    void onAttendClick(String startTime, String endTime, String parentOrdrId);
}
