/*
 * Bundles a province, city and county from the nested AreaResponse types; the constructor stores
 * all three as given and does not check that they belong together.
 */
package com.renteto.parents.x.event.rx;

import com.renteto.parents.api.response.AreaResponse;

/**
 * 地区改变的事件
 */
public class AreaChangeEvent {
    public AreaResponse.AreaBean.Province province;
    public AreaResponse.AreaBean.Province.City city;
    public AreaResponse.AreaBean.Province.City.County county;

    public AreaChangeEvent(AreaResponse.AreaBean.Province province, AreaResponse.AreaBean.Province.City city, AreaResponse.AreaBean.Province.City.County county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }
}
