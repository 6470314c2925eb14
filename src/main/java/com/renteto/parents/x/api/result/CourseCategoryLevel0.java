/*
 * Top-level node of the expandable category tree; AbstractExpandableItem holds its
 * CourseCategoryLevel1 children.
 */
package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程三级类目：一级类目
 */
public class CourseCategoryLevel0 extends AbstractExpandableItem<CourseCategoryLevel1> implements MultiItemEntity {
    public String categoryName;
    public String categoryCount;
    public String id;

    public CourseCategoryLevel0(String categoryName, String categoryCount, String id) {
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
        this.id = id;
    }

    @Override
    public int getItemType() {
        // Item type 0 picks this row's layout in the library's multi-item adapter; Level1 and
        // Level2 use 1 and 2.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
