/*
 * Lists online live stream courses in a RecyclerView built on BaseRecyclerAdapter. Each row shows
 * the teacher's photo loaded through GlideUtil, the teacher and course names, the weekly plan time
 * and the opening period, and styles the classroom button by live status. Taps on the see-course
 * and classroom buttons pass the row's data to two listeners set from outside, one per button.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class OnLineLiveStreamAdapter extends BaseRecyclerAdapter<OnLineLiveStreamResponse.Result.Data> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_online_livestream_item, parent, false);
        return new OnLineLiveStreamViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final OnLineLiveStreamResponse.Result.Data data) {
        OnLineLiveStreamViewHolder viewHolder = (OnLineLiveStreamViewHolder) holder;
        // The same default child image serves as the placeholder while loading and as the error
        // image if the load fails.
        GlideUtil.load(ParentApplication.getContext(), data.getTeacher_photo(), viewHolder.imgTeacherPhoto,
                new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        viewHolder.tvTeacherName.setText(data.getTeacher_name());
        viewHolder.tvCourseName.setText(data.getGoods_name());
        // Week and time are joined with a single space into one line.
        viewHolder.tvPlanTime.setText(data.getWeek() + " " + data.getTime());
        viewHolder.tvStartTime.setText("开课时间：" + data.getOpen_data_section());
        // Status "2" gives the not-started background and label, status "1" the enter-classroom
        // background and label; no other value changes the button here.
        if (data != null && !TextUtils.isEmpty(data.getLive_status()) && "2".equals(data.getLive_status())) {
            viewHolder.tvGotoClassroom.setBackgroundResource(R.drawable.online_livestream_btn_notstart);
            viewHolder.tvGotoClassroom.setText("课程未开始");
        } else if (data != null && !TextUtils.isEmpty(data.getLive_status()) && "1".equals(data.getLive_status())) {
            viewHolder.tvGotoClassroom.setBackgroundResource(R.drawable.online_livestream_btn_gotocr);
            viewHolder.tvGotoClassroom.setText("进入教室");
        }
        // data is final so the listener can hand over this row's item;
        // setOnItemLookCourseClickListener must have been called before a tap, since the listener
        // is invoked directly.
        viewHolder.tvSeeCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemLookCourseClickListener.OnItemLookCourseClick(data);
            }
        });
        // Taps reach the classroom listener whichever status the button shows;
        // setOnItemInToClassRoomClickListener must have been called first.
        viewHolder.tvGotoClassroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemInToClassRoomClickListener.OnItemInToClassRoom(data);
            }
        });
    }
    /**
     * 进入课堂
     */
    private OnItemInToClassRoomClickListener onItemInToClassRoomClickListener;

    public interface OnItemInToClassRoomClickListener {
        void OnItemInToClassRoom(OnLineLiveStreamResponse.Result.Data data);
    }

    public void setOnItemInToClassRoomClickListener(OnItemInToClassRoomClickListener onItemInToClassRoomClickListener) {
        this.onItemInToClassRoomClickListener = onItemInToClassRoomClickListener;
    }

    /**
     * 查看课程
     */
    private OnItemLookCourseClickListener onItemLookCourseClickListener;

    public interface OnItemLookCourseClickListener {
        void OnItemLookCourseClick(OnLineLiveStreamResponse.Result.Data data);
    }

    public void setOnItemLookCourseClickListener(OnItemLookCourseClickListener onItemLookCourseClickListener) {
        this.onItemLookCourseClickListener = onItemLookCourseClickListener;
    }

    /**
     * Holds the seven row views, which ButterKnife binds by id in the constructor after Holder's
     * constructor receives the item view.
     */
    class OnLineLiveStreamViewHolder extends Holder {
        @Bind(R.id.img_teacher_photo)
        CircleImageView imgTeacherPhoto;
        @Bind(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_plan_time)
        TextView tvPlanTime;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_goto_classroom)
        TextView tvGotoClassroom;
        @Bind(R.id.tv_see_course)
        TextView tvSeeCourse;

        public OnLineLiveStreamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
