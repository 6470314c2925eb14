/*
 * Shows a list of LeaveRecord items, one item_leave_record row each, with a nested list of
 * per-lesson lines. onCreate inflates the row and wraps it in ViewHolder, whose constructor fills
 * the @Bind fields. onBind then copies the record's text fields into those views, loads the
 * teacher photo, and rebuilds llRecord with one item_leave_detail view per entry in lesson_list,
 * colouring a status label by its code.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class LeaveRecordAdapter extends BaseRecyclerAdapter<LeaveRecordResponse.ResultBean.LeaveRecord> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, LeaveRecordResponse.ResultBean.LeaveRecord record) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvLeaveDate.setText(record.leave_time);
        holder.tvCourseName.setText(record.goods_name);
        holder.tvCourseDate.setText(record.class_time);
        holder.tvCourseLocation.setText(record.campus_address);
        holder.tvLessonTeacher.setText(record.teacher_name);
        holder.tvLeaveReason.setText(record.reason);
        // Joins the two class times with an em dash, so start 08:00 and end 09:30 show as
        // 08:00—09:30; a null part appears as the text null through string concatenation.
        holder.tvLeaveTime.setText(record.start_class_time+"—"+record.end_class_time);
        // Loads teacher_photo through GlideUtil with the application context, passing options
        // whose error drawable is ic_default_child.
        GlideUtil.load(ParentApplication.getContext(),record.teacher_photo,holder.ivTeacherPhoto,new RequestOptions().error(R.mipmap.ic_default_child));
        // Rows are recycled, so the detail views added by an earlier bind must be removed first;
        // without this each rebind would append another copy of the lesson lines.
        holder.llRecord.removeAllViews();
        // An empty lesson_list leaves llRecord empty; a null one makes the for-each throw.
        for (LeaveRecordResponse.ResultBean.LeaveRecord.LeaveClass bean : record.lesson_list) {
            // A fresh detail view is inflated per lesson, which is why the default case below can
            // leave the text colour untouched without inheriting an old one.
            View item = LayoutInflater.from(ParentApplication.getContext()).inflate(R.layout.item_leave_detail,null);
            TextView tvLeaveInfo = (TextView) item.findViewById(R.id.tvLeaveInfo);
            TextView tvLeaveStatus = (TextView) item.findViewById(R.id.tvLeaveStatus);
            tvLeaveInfo.setText(ParentApplication.getContext().getString(R.string.text_leave_info,bean.open_date,bean.lesson_num));
            // Codes 1 and 3 use color_d90000 and code 2 uses themeColor; any other code gets an
            // empty label.
            switch (bean.status){
                case 1:
                    tvLeaveStatus.setText("未补课");
                    tvLeaveStatus.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.color_d90000));
                    break;
                case 2:
                    tvLeaveStatus.setText("已补课");
                    tvLeaveStatus.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.themeColor));
                    break;
                case 3:
                    tvLeaveStatus.setText("已过期");
                    tvLeaveStatus.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.color_d90000));
                    break;
                default:
                    tvLeaveStatus.setText("");
                    break;
            }
            holder.llRecord.addView(item);
        }

    }


    class ViewHolder extends Holder {
        @Bind(R.id.tvLeaveDate)
        TextView tvLeaveDate;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.ivTeacherPhoto)
        ImageView ivTeacherPhoto;
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        @Bind(R.id.llRecord)
        LinearLayout llRecord;
        @Bind(R.id.tvLeaveReason)
        TextView tvLeaveReason;
        @Bind(R.id.tvLeaveTime)
        TextView tvLeaveTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
