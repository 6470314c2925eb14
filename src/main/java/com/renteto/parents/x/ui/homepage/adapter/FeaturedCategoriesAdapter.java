/*
 * Supplies home-page categories to an AdapterView, with each cell showing an icon and a name.
 * Cells are reused through convertView: on first inflation the ViewHolder stores itself as the
 * view's tag, and on reuse it is read back. A category with an empty level gets a bundled icon;
 * any other category loads icon_small, with a default image while loading and on failure.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HomeCategoryResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FeaturedCategoriesAdapter extends BaseAdapter {

    private List<HomeCategoryResponse.ResultBean.Category> categoryList;

    public FeaturedCategoriesAdapter(List<HomeCategoryResponse.ResultBean.Category> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero cells.
        if (categoryList == null || categoryList.isEmpty()) return 0;
        return categoryList.size();
    }

    @Override
    public HomeCategoryResponse.ResultBean.Category getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when earlier items are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HomeCategoryResponse.ResultBean.Category item = categoryList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the root of
            // widget_featured_category are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_featured_category, null);
            holder = new ViewHolder(convertView);
        } else {
            // A recycled cell carries the holder that the ViewHolder constructor set as its tag.
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty level uses the bundled category drawable as image, placeholder and error
        // alike.
        if (TextUtils.isEmpty(item.level)) {
            GlideUtil.load(ParentApplication.getContext(), R.mipmap.category, holder.icon,new RequestOptions().placeholder(R.mipmap.category).error(R.mipmap.category));
        } else {
            GlideUtil.load(ParentApplication.getContext(), item.icon_small, holder.icon, new RequestOptions().placeholder(R.mipmap.category_default).error(R.mipmap.category_default));
        }
        holder.name.setText(item.name);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder as the tag is what lets getView recover it from a recycled view.
            view.setTag(this);
        }
    }
}
