/*
 * Shows the home-page function entries in a RecyclerView, each row using the widget_home_function
 * layout with an icon loaded from the entry's img_path and the entry's name beneath.
 * BaseRecyclerAdapter supplies the list handling; this class only creates and fills rows.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HomeFunction001Adapter extends BaseRecyclerAdapter<FunctionSetResponse.ResultBean.PageFunction> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_home_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, FunctionSetResponse.ResultBean.PageFunction itemData) {
        // The cast relies on the holder coming from onCreate, which returns only this ViewHolder
        // type.
        ViewHolder vh = (ViewHolder) holder;
        // category_default shows while img_path loads and stays if the load fails; the load is
        // made with the application context taken from ParentApplication.
        GlideUtil.load(ParentApplication.getContext(), itemData.img_path, vh.icon, new RequestOptions().placeholder(R.mipmap.category_default).error(R.mipmap.category_default));
        vh.name.setText(itemData.name);
    }

    class ViewHolder extends BaseRecyclerAdapter<FunctionSetResponse.ResultBean.PageFunction>.Holder {

        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Binding here fills icon and name from the inflated row, so both are set before
            // onBind reads them.
            ButterKnife.bind(this, view);
        }
    }
}
