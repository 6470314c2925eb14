/*
 * Holds one goods_id string set by the constructor, with no accessor.
 */
package com.renteto.parents.x.im.entity;

public class CourseDetailEntity {

    /**
     * 组装消息数据
     */
    private String goods_id;

    public CourseDetailEntity(String goods_id) {
        this.goods_id = goods_id;
    }
}
