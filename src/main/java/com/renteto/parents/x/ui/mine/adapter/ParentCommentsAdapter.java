/*
 * Shows parent comments in a RecyclerView through SimpleRVAdapter. Each row inflates
 * widget_parent_comment and lets ParentCommentViewHolder bind the comment, its position and the
 * shared Callback. Every re-comment request therefore reaches the single callback passed in at
 * construction.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ParentCommentViewHolder;

import java.util.List;

public class ParentCommentsAdapter extends SimpleRVAdapter<ParentCommentsResponse.Result.ParentComment, ParentCommentViewHolder> {

    private Callback callback;


    public ParentCommentsAdapter(List<ParentCommentsResponse.Result.ParentComment> dataList,Callback callback) {
        super(dataList);
        this.callback = callback;
    }

    @Override
    protected ParentCommentViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the row's root are not applied
        // when the view is created.
        return new ParentCommentViewHolder(inflater.inflate(R.layout.widget_parent_comment, null));
    }

    @Override
    public void onBindViewHolder(ParentCommentViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position), callback ,position);
    }

    /**
     * Implemented by the owning screen; every view holder receives this same instance.
     */
    public interface Callback {
        void onReComment(ParentCommentsResponse.Result.ParentComment parentComment);
    }
}
