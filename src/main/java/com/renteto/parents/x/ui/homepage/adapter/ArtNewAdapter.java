/*
 * Shows art work images in a RecyclerView, one per item, each loaded from the item's file_path
 * with a default image if loading fails. A long press on an item hands that same file_path to an
 * optional PageActionDelegate. A caller can install the delegate with setPageActionDelegate at any
 * time, because the listener reads the field when the press happens, not when the row is bound.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ArtNewAdapter extends BaseRecyclerAdapter<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> {

    private Context mContext;
    private PageActionDelegate pageActionDelegate;

    public ArtNewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup mParent, int mViewType) {
        View mView = LayoutInflater.from(mParent.getContext()).inflate(R.layout.item_new_art, mParent, false);
        return new ViewHolder(mView);
    }

    /**
     * Holder whose imageView is filled by ButterKnife.bind in the constructor, so it is ready
     * before onBind casts to it.
     */
    class ViewHolder extends BaseRecyclerAdapter<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean>.Holder {
        @Bind(R.id.imageView)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder mViewHolder, int mPosition, final ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean data) {
        ViewHolder holder = (ViewHolder) mViewHolder;
        GlideUtil.load(ParentApplication.getContext(), data.file_path, holder.imageView, new RequestOptions().error(R.mipmap.default_teacher_templete));
        // The listener is set again on every bind, so a recycled row always reports the file_path
        // of the item it currently shows.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (pageActionDelegate != null) {
                    pageActionDelegate.onLangClick(data.file_path);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    public void setPageActionDelegate(PageActionDelegate pageActionDelegate) {
        this.pageActionDelegate = pageActionDelegate;
    }

    public interface PageActionDelegate{
        void onLangClick(String path);
    }
}
