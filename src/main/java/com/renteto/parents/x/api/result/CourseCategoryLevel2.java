/*
 * Leaf of the category tree: only a name and item type 2, with no children or level.
 */
package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程三级类目：三级类目
 */
public class CourseCategoryLevel2 implements MultiItemEntity {
    public String categoryName;

    public CourseCategoryLevel2(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
