/*
 * Lists benediction entries in a RecyclerView using the item_benediction layout, creating one
 * holder per row in onCreate and filling it in onBind. Each row shows the entry's modified value,
 * title and content as text, plus its img_url image.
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

import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class BenedictionAdapter extends BaseRecyclerAdapter<BenedictionListResponse.ResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup mParent, int mViewType) {
        View mView = LayoutInflater.from(mParent.getContext()).inflate(R.layout.item_benediction, mParent, false);
        return new ViewHolder(mView);
    }

    /**
     * Holder whose four views are bound by ButterKnife in the constructor, before onBind casts to
     * it.
     */
    class ViewHolder extends BaseRecyclerAdapter<BenedictionListResponse.ResultBean.DataBean>.Holder {
        @Bind(R.id.tv_data)
        TextView tv_data;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.img_benediction)
        ImageView img_benediction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mViewHolder, int mPosition, BenedictionListResponse.ResultBean.DataBean bean) {
        ViewHolder viewHolder = (ViewHolder) mViewHolder;
        // The modified value goes into the tv_data view.
        viewHolder.tv_data.setText(bean.modified);
        viewHolder.tv_title.setText(bean.title);
        viewHolder.tv_content.setText(bean.content);
        // Loaded through the application context rather than a view's context, and, unlike the
        // other image loads in these adapters, with no error image.
        GlideUtil.load(ParentApplication.getContext(), bean.img_url, viewHolder.img_benediction);
    }

}
