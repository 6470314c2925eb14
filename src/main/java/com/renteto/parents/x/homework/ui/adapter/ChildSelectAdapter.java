/*
 * Lists students by name in a RecyclerView and tints the row whose id matches the stored
 * studentId, leaving every other row white. The base adapter calls onCreate for each new row and
 * onBind with the student at that position. setStudentId only stores the id, so the highlight
 * changes on screen once rows are bound again.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class ChildSelectAdapter extends BaseRecyclerAdapter<StudentsResponse.Student> {
    private String studentId;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_item,parent,false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, StudentsResponse.Student data) {
        ChildViewHolder holder=(ChildViewHolder)viewHolder;
        holder.childName.setText(data.name);
        // TextUtils.equals treats two nulls as equal, so a null studentId also matches a student
        // whose id is null.
        if (TextUtils.equals(data.id,studentId)){
            holder.itemView.setBackgroundColor(Color.parseColor("#FDE8E8"));
        }else {
            // Both branches set a color because a recycled row may still carry the highlight from
            // a previous student.
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

    }
    class ChildViewHolder extends BaseRecyclerAdapter.Holder{
        @Bind(R.id.childName)
        TextView childName;
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
