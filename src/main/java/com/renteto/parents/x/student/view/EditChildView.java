/*
 * Screen contract for editing a child; its presenter reports success and fills in a chosen
 * province, city and county.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface EditChildView extends BaseView {

    //设置新增成功回调
    void setSuccessResult();
    //回填城市地址
    void providerArea(AreaResponse.AreaBean.Province province, AreaResponse.AreaBean.Province.City city, AreaResponse.AreaBean.Province.City.County countie);
}
