/*
 * Renders a three-level course category tree in one RecyclerView, mapping item types 0, 1 and 2 to
 * their own row layouts. Level-0 and level-1 rows show a down or right arrow according to their
 * expanded state and toggle their children on tap. When their categoryCount is "0", the tap also
 * looks up matching Category rows in the local database and starts a search. Level-2 rows always
 * look up and search. intoCourseTab turns the lookup into a SearchFilter and hands it to the
 * OnCourseSearchListener given at construction.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.CourseCategoryLevel0;
import com.renteto.parents.x.api.result.CourseCategoryLevel1;
import com.renteto.parents.x.api.result.CourseCategoryLevel2;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 三级课程分类
 */

public class CourseCategoryAdapter extends BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, BaseViewHolder> {

    /**
     * Called from intoCourseTab with no null check, so a null listener fails on the first search.
     */
    OnCourseSearchListener onCourseSearchListener;

    /**
     * These ids must equal the item types the entities report, since the item type picks both the
     * layout and the cast in convert.
     */
    public static final int TYPE_LEVEL_0 = 0;  //父类
    public static final int TYPE_LEVEL_1 = 1;  //类型
    public static final int TYPE_LEVEL_2 = 2;  //小类


    public CourseCategoryAdapter(List<com.chad.library.adapter.base.entity.MultiItemEntity> data, OnCourseSearchListener onCourseSearchListener) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_category_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_category_1);
        addItemType(TYPE_LEVEL_2, R.layout.item_category_2);
        this.onCourseSearchListener = onCourseSearchListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // tv_course_name is looked up for every type; levels 0 and 1 put the arrow drawable on its
        // left.
        TextView textView = helper.getView(R.id.tv_course_name);
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final CourseCategoryLevel0 level0 = (CourseCategoryLevel0) item;
                helper.setText(R.id.tv_course_name, level0.categoryName)
                        .setText(R.id.tv_count, level0.categoryCount); //num
                // 0：没数据 >0 ： 有数据
                Drawable drawable = null;
                if (level0.isExpanded()) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.indicator_down);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.mine_next_large);
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, since expanding or collapsing
                        // earlier rows shifts this row's index.
                        int pos = helper.getAdapterPosition();
                        if (level0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        //点击全部找相应的数据
                        if (Integer.parseInt(level0.categoryCount) == 0) {
                            // Reached only when categoryCount parses to 0, meaning no children; a
                            // non-numeric count throws NumberFormatException first. Level 0 is
                            // matched by id.
                            List<Category> categories = DbTools.getCategoryHelper().queryBuilder()
                                    .where(CategoryDao.Properties.Id.eq(level0.id)).build().list();
                            intoCourseTab(categories, level0.categoryName);
                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                final CourseCategoryLevel1 level1 = (CourseCategoryLevel1) item;
                helper.setText(R.id.tv_course_name,level1.categoryName)
                        .setText(R.id.tv_count,level1.categoryCount);
                Drawable drawable1 = null;
                if (level1.isExpanded()) {
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.indicator_down);
                } else {
                    drawable1 = mContext.getResources().getDrawable(R.mipmap.mine_next_large);
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (level1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        //点击全部找相应的数据
                        if (Integer.parseInt(level1.categoryCount) == 0) {
                            // Same rule as level 0, but matched by name, so duplicate names
                            // resolve to the first row returned.
                            List<Category> categories = DbTools.getCategoryHelper().queryBuilder()
                                    .where(CategoryDao.Properties.Name.eq(level1.categoryName)).build().list();
                            intoCourseTab(categories, level1.categoryName);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final CourseCategoryLevel2 level2 = (CourseCategoryLevel2) item;

                helper.setText(R.id.tv_course_name, level2.categoryName);
                // Level-2 rows hide the count view and show no arrow.
                helper.setGone(R.id.tv_count,false);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // Every level-2 tap searches, with no expand step, matching by name.
                            List<Category> categories = DbTools.getCategoryHelper().queryBuilder()
                                    .where(CategoryDao.Properties.Name.eq(level2.categoryName)).build().list();
                            intoCourseTab(categories, level2.categoryName);
                    }
                });
                break;
            default:
        }
    }

    public void intoCourseTab(List<Category> categories, String categoryName) {

        SearchFilter searchFilter;
        boolean isAll = false;
        // The first match is used, so two rows named 钢琴 give the first; no match gives an
        // unfiltered course filter with isAll true.
        if (categories.size() >= 1) {
            searchFilter = new SearchFilter
                    .Builder()
                    .category(categories.get(0))
                    .buildToCourse();
        } else {
            searchFilter = new SearchFilter
                    .Builder()
                    .buildToCourse();
            isAll = true;
        }
        onCourseSearchListener.onCourseSearch(searchFilter, categoryName, isAll);
    }

    /**
     * Receives the built filter, the tapped row's name and whether no category matched.
     */
    public interface OnCourseSearchListener {
        void onCourseSearch(SearchFilter searchFilter, String categoryName, boolean isChooseAll);
    }
}
