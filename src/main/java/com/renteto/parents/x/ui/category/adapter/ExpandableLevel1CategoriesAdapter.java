/*
 * Backs an ExpandableListView whose group 0 is a "全部" row for the parent level-0 category and
 * whose group n is the level-1 category at index n-1. Group 0 has no children. Every other group
 * has exactly one child, a FixedGridView that lists that level-1 category's level-2 entries
 * through Level2CategoriesAdapter. Grid taps are reported to the OnCategorySelectedCallback given
 * at construction. refresh swaps the parent and the list together and redraws.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedGridView;

import java.util.List;

public class ExpandableLevel1CategoriesAdapter extends BaseExpandableListAdapter {

    /**
     * May be null, in which case getGroupCount reports only the 全部 group.
     */
    private List<CategoryResponse.Result.Level0Category.Level1Category> categories;
    private CategoryResponse.Result.Level0Category parent;
    private OnCategorySelectedCallback onCategorySelectedCallback;

    public ExpandableLevel1CategoriesAdapter(List<CategoryResponse.Result.Level0Category.Level1Category> categories,CategoryResponse.Result.Level0Category parent,OnCategorySelectedCallback callback){
        this.parent = parent;
        this.categories = categories;
        this.onCategorySelectedCallback = callback;
    }

    @Override
    public int getGroupCount() {
        // For example, 4 level-1 categories give 5 groups, with group 0 reserved for 全部.
        return categories != null?categories.size() + 1:1;
    }

    @Override
    public Category getGroup(int groupPosition) {
        // Group 0 returns the parent and later groups shift by one; an out-of-range index yields
        // null instead of throwing.
        if(groupPosition == 0){
            return parent;
        }else {
            try {
                return categories.get(groupPosition - 1);
            }
            catch (Exception e){
                return null;
            }
        }
    }

    @Override
    public Category getChild(int groupPosition, int childPosition) {
        try {
            return categories.get(groupPosition).child.get(childPosition);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change when refresh replaces the data, so they cannot be
        // stable.
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder is stored as the view's tag on inflation and read back when the view is
        // recycled.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_expandable_level1_category,null);
            viewHolder = new ViewHolder(convertView);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.bind(getGroupName(groupPosition),isExpanded);
        return convertView;
    }

    private String getGroupName(int groupPosition) {
        return groupPosition == 0?"全部":getGroup(groupPosition).getName();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_level1_category_grid,null);
            viewHolder = new ChildViewHolder(convertView);
        }else {
            viewHolder = (ChildViewHolder)convertView.getTag();
        }
        // Group 0 binds only the parent, so any grid tap selects it; other groups bind their
        // level-2 list and their level-1 owner.
        if(groupPosition == 0){
            viewHolder.bind(null,this.parent,null,onCategorySelectedCallback);
        }else {
            viewHolder.bind(categories.get(groupPosition - 1).child,null,categories.get(groupPosition - 1),onCategorySelectedCallback);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 cannot expand; each other group expands into one grid child.
        return groupPosition == 0?0:1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable because the grid handles its own item clicks.
        return false;
    }

    public void refresh(List<CategoryResponse.Result.Level0Category.Level1Category> categories,CategoryResponse.Result.Level0Category parent){
        this.parent = parent;
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Wraps the grid child; the inflated view itself is the FixedGridView.
     */
    static class ChildViewHolder {
        FixedGridView level2Categories;

        ChildViewHolder(View view) {
            level2Categories = (FixedGridView) view;
            view.setTag(this);
        }

        public void bind(final List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> level2Categories,
                         final CategoryResponse.Result.Level0Category level0Category,
                         final CategoryResponse.Result.Level0Category.Level1Category level1Category,
                         final OnCategorySelectedCallback callback) {
            // A recycled grid keeps its Level2CategoriesAdapter and only refreshes its list.
            if (this.level2Categories.getAdapter() != null) {
                ((Level2CategoriesAdapter) this.level2Categories.getAdapter()).refresh(level2Categories);
            } else {
                this.level2Categories.setAdapter(new Level2CategoriesAdapter(level2Categories,level1Category));
            }
            // The listener is replaced on every bind so that it captures this row's categories.
            this.level2Categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(level0Category != null){
                        callback.onCategory(level0Category);
                    }else {
                        if(callback != null){
                            // Position 0 selects the level-1 category itself, and position p
                            // selects level-2 entry p-1, so position 3 gives index 2.
                            callback.onCategory(position == 0?level1Category:(Category) level2Categories.get(position - 1));
                        }
                    }
                }
            });
        }
    }

    static class ViewHolder {
        TextView name;
        ImageView expandAnchor;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            expandAnchor = (ImageView) view.findViewById(R.id.expand_anchor);
            view.setTag(this);
        }

        public void bind(String name, boolean isExpanded) {
            this.name.setText(name);
            // Down anchor for an expanded group, side arrow for a collapsed one.
            if(isExpanded){
                expandAnchor.setImageResource(R.mipmap.ic_expandable_anchor_down);
            }else {
                expandAnchor.setImageResource(R.mipmap.ic_expandable_arrorw);
            }
        }

    }


}
