/*
 * Middle node of the tree: child of a Level0 row, parent of CourseCategoryLevel2 rows via
 * AbstractExpandableItem.
 */
package com.renteto.parents.x.api.result;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程三级类目：二级类目
 */
public class CourseCategoryLevel1 extends AbstractExpandableItem<CourseCategoryLevel2> implements MultiItemEntity {
    public String categoryName;
    public String categoryCount;
    public String id;

    public CourseCategoryLevel1(String categoryName, String categoryCount, String id) {
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
        this.id = id;
    }

    @Override
    public int getItemType() {
        // Item type and level are both 1, one step below Level0's 0; categoryCount stays a String
        // as in Level0.
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
