/*
 * Lets category lists hand a tapped category, of any level, to one handler.
 */
package com.renteto.parents.x.ui.category.adapter;

import com.renteto.parents.api.dao.Category;

public interface OnCategorySelectedCallback {
    void onCategory(Category category);
}
