/*
 * Shows art collection works as a list of images, one per ContentWorkBean, and reports long
 * presses to an optional delegate. onCreate inflates item_new_art for each holder. onBind loads
 * the work's file_path through Glide with a fallback image and attaches the long-press listener
 * for that row.
 */
package com.renteto.parents.x.ui.homepage.activity;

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

public class NewArtAdapter extends BaseRecyclerAdapter<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> {
    private PageActionDelegate pageActionDelegate;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_art, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int VT, final ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean data) {
        ViewHolder _holder = (ViewHolder) holder;
        // If loading file_path fails, the default teacher template image is shown instead.
        GlideUtil.load(ParentApplication.getContext(), data.file_path, _holder.imageView,
                new RequestOptions().error(R.mipmap.default_teacher_templete));

        // Set on every bind, so a recycled holder reports the path of the row it now shows rather
        // than an earlier one.
        _holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (pageActionDelegate != null) pageActionDelegate.onLangClick(data.file_path);
                // Returning false leaves the long press unconsumed, so a click listener on the
                // item, if one is set, may still fire when the finger lifts.
                return false;
            }
        });

    }

    public void setPageActionDelegate(PageActionDelegate pageActionDelegate) {
        this.pageActionDelegate = pageActionDelegate;
    }

    class ViewHolder extends Holder {
        @Bind(R.id.imageView)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the image path of a long-pressed item.
     */
    public interface PageActionDelegate {
        void onLangClick(String imagePath);
    }
}
