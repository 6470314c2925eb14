/*
 * Feeds an AdapterView with home-page function entries, each row showing an icon loaded through
 * GlideUtil and a name label. refresh swaps the whole list, and four notice flags are kept by
 * their setters and clearNotice. Every one of these mutators calls notifyDataSetChanged, so the
 * host view rebinds its rows. Rows are recycled through a ViewHolder that tags the inflated view
 * with itself, which is how getView finds the holder again for a reused convertView.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeFunctionAdapter extends BaseAdapter {
    /**
     * Held by reference rather than copied, and replaced wholesale by refresh; it may be null,
     * which getCount treats as zero rows.
     */
    private List<FunctionSetResponse.ResultBean.PageFunction> categoryList;

    public HomeFunctionAdapter(List<FunctionSetResponse.ResultBean.PageFunction> categoryList) {
        this.categoryList = categoryList;
    }

    public void refresh(List<FunctionSetResponse.ResultBean.PageFunction> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * All four flags start false; each setter, and clearNotice, rewrites them and then triggers a
     * rebind.
     */
    private boolean auditionNotice = false;
    private boolean timeTableNotice = false;
    private boolean commentNotice = false;
    private boolean homeWorkNotice = false;

    public void clearNotice() {
        auditionNotice = false;
        timeTableNotice = false;
        commentNotice = false;
        homeWorkNotice = false;
        notifyDataSetChanged();
    }

    public void setAuditionNotice(boolean notice) {
        auditionNotice = notice;
        notifyDataSetChanged();

    }

    public void setTimeTableNotice(boolean notice) {
        timeTableNotice = notice;
        notifyDataSetChanged();
    }

    public void setCommentNotice(boolean notice) {
        commentNotice = notice;
        notifyDataSetChanged();
    }

    public void setHomeWorkNotice(boolean homeWorkNotice) {
        this.homeWorkNotice = homeWorkNotice;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero, so the AdapterView asks for no rows and
        // getView never indexes a null list.
        if (categoryList == null || categoryList.isEmpty()) {
            return 0;
        } else {
            return categoryList.size();
        }
    }

    @Override
    public FunctionSetResponse.ResultBean.PageFunction getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the entry when
        // refresh reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        final FunctionSetResponse.ResultBean.PageFunction item = categoryList.get(position);
        if (convertView == null) {
            // The layout resource is chosen at runtime by AppInitialize, and the view is inflated
            // with a null root so the parent supplies its layout params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(AppInitialize.initHomePageViewResource(), null);
            holder = new ViewHolder(convertView);
        } else {
            // This cast works only because the ViewHolder constructor tagged the view it bound.
            holder = (ViewHolder) convertView.getTag();
        }
        // The same default mipmap serves as placeholder and error image, so a recycled row does
        // not keep showing the previous entry's icon while loading or after a failure.
        GlideUtil.load(ParentApplication.getContext(), item.img_path, holder.icon
                , new RequestOptions()
                        .placeholder(R.mipmap.category_default)
                        .error(R.mipmap.category_default)
        );
        holder.name.setText(item.name);
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.red)
        TextView red;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // getView relies on this tag whenever it is handed a recycled convertView.
            view.setTag(this);
        }
    }
}
