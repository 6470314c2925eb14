/*
 * RecyclerView adapter for a list of lesson attendance records. Each row shows the lesson date,
 * the lesson title joined to the class time, the teacher and classroom with a placeholder when
 * either is missing, and a status badge. The numeric status picks the badge's label and
 * background. setData swaps the whole list and redraws it.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so the count is 0 before setData; the list must not be null, since getItemCount
     * calls size on it.
     */
    private List<AttendanceDetailsResponse.ResultBean.DataBean> resultList = new ArrayList<>();
    private Context context;

    public AttendanceDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<AttendanceDetailsResponse.ResultBean.DataBean> result) {
        this.resultList = result;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttendanceDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attendance_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttendanceDetailsViewHolder viewHolder = (AttendanceDetailsViewHolder) holder;
        AttendanceDetailsResponse.ResultBean.DataBean result = resultList.get(position);
        viewHolder.tvLessonData.setText(result.open_date);//上课日期
        // Joined with no separator: a title "L1" and a time "9:00" show as "L19:00".
        viewHolder.tvLessonTime.setText(result.title + result.class_time);//课时（上课时间）
        // A null or empty teacher name shows the "to be decided" placeholder.
        if (TextUtils.isEmpty(result.teacher_name)) {//老师
            viewHolder.tvLessonTeacher.setText("主讲：待定");
        } else {
            viewHolder.tvLessonTeacher.setText("主讲：" + result.teacher_name);
        }
        // A null or empty classroom name shows the placeholder in the same way.
        if (TextUtils.isEmpty(result.classroom_name)) {//教室
            viewHolder.tvLessonRoom.setText("教室：待定");
        } else {
            viewHolder.tvLessonRoom.setText("教室：" + result.classroom_name);
        }

        // Only codes 2 and 3 get their own backgrounds; codes 1, 4, 5 and 6 share
        // attendance_no_bg. Any other code matches no case, so the badge keeps whatever text and
        // background the holder already had.
        switch (result.status) {
            case 1:
                //未考勤
                viewHolder.tvAttendanceStatus.setText("未考勤");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_no_bg);
                break;
            case 2:
                //出勤
                viewHolder.tvAttendanceStatus.setText("出勤");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_arrive_bg);

                break;
            case 3:
                //缺勤
                viewHolder.tvAttendanceStatus.setText("缺勤");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_absence_bg);
                break;
            case 4:
                //退班
                viewHolder.tvAttendanceStatus.setText("退班");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_no_bg);
                break;
            case 5:
                //转班
                viewHolder.tvAttendanceStatus.setText("转班");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_no_bg);
                break;
            case 6:
                //退费中
                viewHolder.tvAttendanceStatus.setText("退费中");
                viewHolder.tvAttendanceStatus.setBackgroundResource(R.drawable.attendance_no_bg);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the rows in the list set by setData.
        return resultList.size();
    }

    /**
     * Binds the five row views by id with ButterKnife when the holder is created.
     */
    static class AttendanceDetailsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvLessonData)
        TextView tvLessonData;
        @Bind(R.id.tvLessonTime)
        TextView tvLessonTime;
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        @Bind(R.id.tvLessonRoom)
        TextView tvLessonRoom;
        @Bind(R.id.tvAttendanceStatus)
        TextView tvAttendanceStatus;

        public AttendanceDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
