/*
 * Groups one campus's order data: the campus name and id, the ids of its sub goods and a total
 * amount. The fields are public and mutable.
 */
package com.renteto.parents.x.ui.timetable.entity;

import java.util.List;

public class MerchantOrderEntity {
    public MerchantOrderEntity() {
    }

    public MerchantOrderEntity(String campus_name, String campus_id, List<String> subs, double totelAmount) {
        this.campus_name = campus_name;
        this.campus_id = campus_id;
        // Stores the caller's list reference directly, so later changes to that list show through
        // this entity.
        subGoodsIDList = subs;
        this.totelAmount = totelAmount;
    }

    //校区名称
    public String campus_name;
    //校区ID
    public String campus_id;
    public List<String> subGoodsIDList;
    public double totelAmount;
}
