/*
 * View contract for a screen that is filled with a flat list of multi-type items making up a
 * category list.
 */
package com.renteto.parents.x.ui.category.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public interface CourseCategoryView extends BaseView {
    void fillCategories(ArrayList<MultiItemEntity> categories);
}
