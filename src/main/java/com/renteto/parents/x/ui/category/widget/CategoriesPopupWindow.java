/*
 * Shows a drop-down popup with two panes: a left list of top-level categories and a right
 * expandable list of second-level categories for the chosen one. In the left list, position 0 is
 * an "all" entry, and position i (i ≥ 1) maps to categories.get(i - 1). showAsDropDown and refresh
 * first locate the given Category with RxExt.queryCategoryIndex. They then fill and highlight the
 * left pane and rebuild the right pane from that position. Selections go to
 * OnCategorySelectedCallback: null means "all", and tapping right-pane group 0 reports that group.
 * The views come from onViewCreated, so every fill assumes that method has already run.
 */
package com.renteto.parents.x.ui.category.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.ExpandableLevel1CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.Level0CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class CategoriesPopupWindow extends BasePopupWindow {
    private static final String TAG = "CategoriesPopupWindow";
    private ListView level0Categories;
    private ExpandableListView level1Categories;
    /**
     * Left-pane position 0 has no entry here; position i reads index i - 1, so a null or shorter
     * list fails on any non-zero position.
     */
    private List<CategoryResponse.Result.Level0Category> categories;
    /**
     * Receives the chosen category (null for "all"). It is also handed to each level-1 adapter
     * that displayLevel1Categories creates.
     */
    private OnCategorySelectedCallback onCategorySelectedCallback;

    public CategoriesPopupWindow(Activity baseActivity, List<CategoryResponse.Result.Level0Category> categories, OnCategorySelectedCallback onCategorySelectedCallback) {
        super(baseActivity);
        this.categories = categories;
        this.onCategorySelectedCallback = onCategorySelectedCallback;
    }

    public void setOnCategorySelectedCallback(OnCategorySelectedCallback onCategorySelectedCallback) {
        this.onCategorySelectedCallback = onCategorySelectedCallback;
    }

    @Override
    protected int getWindowHeight() {
        // Scales the height from Utils.getHeight by the configured ratio, and the cast truncates.
        // For example, 1920 × 0.6 = 1152.0 gives 1152, and 1151.9 gives 1151.
        return (int) (Utils.getHeight(baseActivity) * AppInitialize.initCategoriesPopupWindowHeight());
    }

    @Override
    protected void onViewCreated(View contentView) {
        level0Categories = (ListView) contentView.findViewById(R.id.level0Categories);
        level1Categories = (ExpandableListView) contentView.findViewById(R.id.level1Categories);

        // Position 0 reports null at once. Every click then highlights its row and rebuilds the
        // right pane with -1, which expandedSpecifiedGroup ignores, so no group starts expanded.
        level0Categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                //全部
                if (index == 0 && onCategorySelectedCallback != null) {
                    onCategorySelectedCallback.onCategory(null);
                }
                ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(index);
                displayLevel1Categories(index, -1);
            }
        });
        // Group 0 is reported directly and returns true, which consumes the click so the list does
        // not expand or collapse it. Other groups return false and keep the default
        // expand/collapse.
        level1Categories.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int index, long l) {
                if (index == 0) {
                    if (onCategorySelectedCallback != null) {
                        onCategorySelectedCallback.onCategory(((ExpandableLevel1CategoriesAdapter) level1Categories.getExpandableListAdapter()).getGroup(index));
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Reuses the existing right-pane adapter through refresh, or else creates one with the
     * callback. Parent 0 passes nulls for "all". For example, parentGroupIndex 3 passes
     * categories.get(2).child and categories.get(2).
     */
    private void displayLevel1Categories(int parentGroupIndex, int childGroupIndex) {
        if (level1Categories.getExpandableListAdapter() != null) {
            if (parentGroupIndex == 0) {
                ((ExpandableLevel1CategoriesAdapter) level1Categories.getExpandableListAdapter()).refresh(null, null);
            } else {
                ((ExpandableLevel1CategoriesAdapter) level1Categories.getExpandableListAdapter()).refresh(categories.get(parentGroupIndex - 1).child, categories.get(parentGroupIndex - 1));
            }
        } else {
            if (parentGroupIndex == 0) {
                level1Categories.setAdapter(new ExpandableLevel1CategoriesAdapter(null, null, onCategorySelectedCallback));
            } else {
                level1Categories.setAdapter(new ExpandableLevel1CategoriesAdapter(categories.get(parentGroupIndex - 1).child, categories.get(parentGroupIndex - 1), onCategorySelectedCallback));
            }
        }
        expandedSpecifiedGroup(childGroupIndex);
    }

    private void expandedSpecifiedGroup(int index) {
        // Indices below 1 expand nothing, so both group 0 and the -1 from a left-pane click are
        // skipped. Index 2, for example, expands group 2 and scrolls to it.
        if (index < 1) return;
        level1Categories.expandGroup(index);
        level1Categories.setSelectedGroup(index);
    }

    /**
     * Swaps in a new top-level list and reselects the given category against it.
     */
    public void refresh(List<CategoryResponse.Result.Level0Category> categories, Category category) {
        this.categories = categories;
        fillLevel0Categories(category);
    }

    private void fillLevel0Categories(Category category) {
        // The located level-0 position picks the left row to highlight, and the level-1 position
        // picks the right group to expand.
        CategoryIndex categoryIndex = RxExt.queryCategoryIndex(this.categories, category);
        // The first fill builds the left adapter and then the right pane for the located position.
        if (level0Categories.getAdapter() == null) {
            level0Categories.setAdapter(new Level0CategoriesAdapter(this.categories, true));
            displayLevel1Categories(categoryIndex.level0Index, categoryIndex.level1Index);
        } else {
            // When the current left adapter holds at most one row and a non-null list arrives, the
            // new data goes into that adapter and the right pane is left as it is. In every other
            // case the right pane is rebuilt at the located position.
            if (this.categories != null && level0Categories.getAdapter().getCount() <= 1) {
                ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(this.categories);
            } else {
                displayLevel1Categories(categoryIndex.level0Index, categoryIndex.level1Index);
            }
        }
        ((Level0CategoriesAdapter) level0Categories.getAdapter()).refresh(categoryIndex.level0Index);
        level0Categories.setSelection(categoryIndex.level0Index);
    }

    public void showAsDropDown(View anchor, Category category) {
        // Fills the panes before showing, so the popup opens on the given category.
        fillLevel0Categories(category);
        super.showAsDropDown(anchor);
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_categories;
    }

    @Override
    protected int getWindowWidth() {
        // Spans the full width of the parent; the height comes from getWindowHeight.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Holds the position of a category at up to three levels, each defaulting to 0. Only
     * level0Index and level1Index are read in this class.
     */
    public static class CategoryIndex {
        public int level0Index = 0;
        public int level1Index = 0;
        public int level2Index = 0;

        public CategoryIndex() {
        }

        public CategoryIndex(int level0Index) {
            this.level0Index = level0Index;
        }

        public CategoryIndex(int level0Index, int level1Index) {
            this.level0Index = level0Index;
            this.level1Index = level1Index;
        }

        public CategoryIndex(int level0Index, int level1Index, int level2Index) {
            this.level0Index = level0Index;
            this.level1Index = level1Index;
            this.level2Index = level2Index;
        }

        @Override
        public String toString() {
            return "CategoryIndex{" +
                    "level0Index=" + level0Index +
                    ", level1Index=" + level1Index +
                    ", level2Index=" + level2Index +
                    '}';
        }
    }


}
