/*
 * Renders comment entries as rows of a RecyclerView. onCreate inflates the row layout into a
 * ViewHolder whose fields ButterKnife fills, and onBind writes one CommentWorkBean into that
 * holder. The data list and refresh come from BaseRecyclerAdapter, which both comment activities
 * call with a DataBean's comments.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ArtCommentAdapter extends BaseRecyclerAdapter<ArtCollectionResponse.ResultBean.DataBean.CommentWorkBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_comment, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ArtCollectionResponse.ResultBean.DataBean.CommentWorkBean commentWorkBean) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // User name and content are joined with no separator, so any spacing between them must
        // already be in the data.
        viewHolder.tv_comment.setText(commentWorkBean.user_name+commentWorkBean.content);
        // Glide loads the avatar with the application context rather than the row's context, and
        // shows the default child icon when loading fails.
        GlideUtil.load(ParentApplication.getContext(),commentWorkBean.avatar,viewHolder.iv_teacher,new RequestOptions().error(R.mipmap.ic_default_child));
    }

    class ViewHolder extends Holder {
        @Bind(R.id.iv_teacher)
        ImageView iv_teacher;
        @Bind(R.id.tv_comment)
        TextView tv_comment;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
