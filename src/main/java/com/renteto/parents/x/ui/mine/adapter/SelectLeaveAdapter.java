/*
 * Lists classes for a leave request in a RecyclerView, each row showing a lesson count, an open
 * date and a check image. onCreate inflates the row, the holder binds its views through
 * ButterKnife, and onBind fills them from one item. The check image mirrors each item's isSelect
 * flag, so code that flips the flag must refresh the adapter before the row changes. This adapter
 * sets no click handler itself.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLeaveAdapter extends BaseRecyclerAdapter<LeaveClassResponse.ResultBean.LeaveClass> {

    private List<LeaveClassResponse.ResultBean.LeaveClass> leaveList;
    private static final int MYLIVE_MODE_CHECK = 0;
    private int mEditMode = MYLIVE_MODE_CHECK;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder baseHolder, final int position, final LeaveClassResponse.ResultBean.LeaveClass leaveClass) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        // lesson_num is formatted into the leaveCount string resource through the application
        // context.
        holder.tvCourse.setText(ParentApplication.getContext().getString(R.string.leaveCount, leaveClass.lesson_num));
        holder.tvCourseDate.setText(leaveClass.open_date);
        // Both branches set an image, so a recycled row never shows the previous item's state.
        if (leaveClass.isSelect) {//选中时
            holder.checkBox.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
        }
    }

    /**
     * With append false, the caller's list object becomes the held list. With append true, the new
     * items go after those already held, so 3 held plus 4 new gives 7.
     */
    public void notifyAdapter(List<LeaveClassResponse.ResultBean.LeaveClass> leaveList, boolean append) {
        if (!append) {
            this.leaveList = leaveList;
        } else {
            this.leaveList.addAll(leaveList);
        }
        notifyDataSetChanged();
    }

    /**
     * Never returns null: on the first call with nothing set, it creates and keeps an empty list.
     */
    public List<LeaveClassResponse.ResultBean.LeaveClass> getLeaveList() {
        if (leaveList == null) {
            leaveList = new ArrayList<>();
        }
        return leaveList;
    }


    /**
     * Stores the mode and redraws every row.
     */
    public void setEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
        notifyDataSetChanged();
    }

    class ViewHolder extends Holder {
        @Bind(R.id.tvCourse)
        TextView tvCourse;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.checkBox)
        ImageView checkBox;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
