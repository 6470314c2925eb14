/*
 * Renders course-session records in a RecyclerView on top of BaseRecyclerAdapter, which calls
 * onCreate for new rows and onBind with each row's item. A row shows the date, lesson count, time,
 * teacher and classroom. It also shows a validity badge chosen by is_invalid and an attendance
 * badge whose colour and label come from status. The two validity drawables are built once per
 * adapter and shared by all rows. Attendance badges get a new drawable on every bind through
 * setBackGround.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class CourseSituationAdapter extends BaseRecyclerAdapter<CourseSituationResponse.ResultBean.CourseSituation> {
    /**
     * Built while the adapter is constructed, so ParentApplication.getContext() must already
     * return a context by then. Radii of 20dp, 0, 20dp, 0 round two corners and leave two square.
     * The green badge is shared by every row that is not invalid.
     */
    private final Drawable drawable = new DrawableCreator.Builder()
            .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0)).
                    setSolidColor(Color.parseColor("#00b38a")).build();
    /**
     * Same shape in gray, shared by every invalid row.
     */
    private final Drawable drawableRed = new DrawableCreator.Builder()
            .setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 20),
                    DisplayUtil.dip2px(ParentApplication.getContext(), 0)).
                    setSolidColor(Color.parseColor("#999999")).build();

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_situation, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, CourseSituationResponse.ResultBean.CourseSituation data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Only is_invalid equal to 1 counts as invalid. 0 or any other value shows the green "已补课"
        // badge.
        if (1 == data.is_invalid) {
            holder.tvStatus.setBackground(drawableRed);
            holder.tvStatus.setText("已无效");
        } else {
            holder.tvStatus.setBackground(drawable);
            holder.tvStatus.setText("已补课");
        }

        holder.tvDate.setText(data.open_date);
        // lessonCount is a format string resource, and lesson_num fills its placeholder.
        holder.tvDateCount.setText(ParentApplication.getContext().getString(R.string.lessonCount, data.lesson_num));
        holder.tvCourseDate.setText(data.date_time);
        holder.tvTeacher.setText(data.teacher_name);
        holder.tvCourseLocation.setText(data.classroom_name);
        // Status codes 1 through 9 each choose a colour and a label, and several share a colour:
        // 4, 5, 6 and 8 all use #F7493E. Any other value hides the badge.
        switch (data.status) {
            case 1:
                setBackGround("#16A389", "未考勤", holder.courseStatus);
                break;
            case 2:
                setBackGround("#5FD0BA", "出勤", holder.courseStatus);
                break;
            case 3:
                setBackGround("#FF9900", "缺勤", holder.courseStatus);
                break;
            case 4:
                setBackGround("#F7493E", "退班", holder.courseStatus);
                break;
            case 5:
                setBackGround("#F7493E", "转班", holder.courseStatus);
                break;
            case 6:
                setBackGround("#F7493E", "退费中", holder.courseStatus);
                break;
            case 7:
                setBackGround("#FFDB4D", "请假", holder.courseStatus);
                break;
            case 8:
                setBackGround("#F7493E", "停课", holder.courseStatus);
                break;
            case 9:
                setBackGround("#16A389", "调课", holder.courseStatus);
                break;
            default:
                // Hiding is undone by setBackGround, which sets VISIBLE again. A recycled row
                // hidden here therefore reappears when it is bound to a record with a known
                // status.
                holder.courseStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a fresh drawable with all corners rounded at 10dp on each call, because the colour
     * depends on the status. Visibility is set first to undo a GONE left by an earlier bind of a
     * recycled row.
     */
    public void setBackGround(String color, String text, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 10)).setSolidColor(Color.parseColor(color)).build();
        textView.setBackground(drawable);
        textView.setText(text);
    }

    class ViewHolder extends Holder {
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.courseStatus)
        TextView courseStatus;
        @Bind(R.id.tvDateCount)
        TextView tvDateCount;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvTeacher)
        TextView tvTeacher;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
