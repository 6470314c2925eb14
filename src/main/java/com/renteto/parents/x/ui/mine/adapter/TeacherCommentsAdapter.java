/*
 * Adapts a list of teacher comments to RecyclerView rows through SimpleRVAdapter. It inflates the
 * teacher comment widget for each holder and leaves the filling to TeacherCommentViewHolder.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.TeacherCommentViewHolder;

import java.util.List;

public class TeacherCommentsAdapter extends SimpleRVAdapter<TeacherCommentsResponse.Result.TeacherComment, TeacherCommentViewHolder> {


    public TeacherCommentsAdapter(List<TeacherCommentsResponse.Result.TeacherComment> items) {
        super(items);
    }

    @Override
    protected TeacherCommentViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType) {
        // The row is inflated without a parent view, so it is not attached to anything here.
        return new TeacherCommentViewHolder(inflater.inflate(R.layout.widget_teacher_comment, null));
    }

    @Override
    public void onBindViewHolder(TeacherCommentViewHolder holder, int position) {
        // The holder receives both the item and its position and does all of the filling.
        holder.bind(getItem(position), position);
    }
}
