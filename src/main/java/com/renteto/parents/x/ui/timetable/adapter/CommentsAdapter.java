/*
 * Binds goods comments into rows of widget_comment_detail through SimpleAdapter. createViewHolder
 * inflates one row for each new holder, and onBindViewHolder passes the comment at a position,
 * together with that position, to CommentViewHolder.bind.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CommentViewHolder;

import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentsAdapter extends SimpleAdapter<GoodsCommentsResponse.Result.GoodsComment, CommentViewHolder> {
    public CommentsAdapter(List<GoodsCommentsResponse.Result.GoodsComment> goodsCommentList) {
        super(goodsCommentList);
    }

    @Override
    protected CommentViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new CommentViewHolder(inflater.inflate(R.layout.widget_comment_detail, null));
    }

    @Override
    protected void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

}
