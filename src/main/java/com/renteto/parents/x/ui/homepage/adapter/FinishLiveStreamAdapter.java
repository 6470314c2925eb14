/*
 * Lists finished live-stream courses in a RecyclerView through BaseRecyclerAdapter, which passes
 * each data item to onBind. Each row shows the teacher's photo and name, the course name, its
 * schedule and its start time. The row's "see course" button forwards the item to a listener. A
 * live status of "4" also shows the refund time and a refund icon, and a status of "3" shows a
 * finished icon.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishLiveStreamAdapter extends BaseRecyclerAdapter<FinishLiveStreamResponse.Result.Data> {

    private OnItemLookCourseClickListener onItemLookCourseClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the layout's own root
        // parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_finish_livestream_item, parent, false);
        return new FinishLiveStreamViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final FinishLiveStreamResponse.Result.Data data) {
        // onCreate builds only this holder type, so the cast matches.
        FinishLiveStreamViewHolder vHolder = (FinishLiveStreamViewHolder) holder;
        //老师头像
        GlideUtil.load(ParentApplication.getContext(), data.getTeacher_photo(), vHolder.imgTeacherPhoto, new RequestOptions()
                .placeholder(R.mipmap.ic_default_child)
                .error(R.mipmap.ic_default_child));

        //老师姓名
        vHolder.tvTeacherName.setText(data.getTeacher_name());

        //课程名称
        vHolder.tvCourseName.setText(data.getGoods_name());

        //课程安排时间
        vHolder.tvPlanTime.setText(data.getWeek() + " " + data.getTime());

        //开课时间
        vHolder.tvStartTime.setText("开课时间：" + data.getOpen_data_section());

        //隐藏退费时间
        vHolder.tvRetureMoney.setVisibility(View.GONE);
        //查看课程按钮点击
        vHolder.tvSeeCourse.setOnClickListener(new View.OnClickListener() {
            // The listener field is used without a null check. setOnItemLookCourseClickListener
            // must be called before any button click.
            @Override
            public void onClick(View view) {
                onItemLookCourseClickListener.OnItemLookCourseClick(data);
            }
        });

        // The refund time was hidden just above, so on a recycled row it shows only for status
        // "4". For a status other than "3" or "4", imgSign is not changed and keeps whatever icon
        // it showed before.
        if(null!=data&&null!=data.getLive_status()&&!TextUtils.isEmpty(data.getLive_status())&&"4".equals(data.getLive_status())){     //判断退费
            vHolder.tvRetureMoney.setVisibility(View.VISIBLE);
            vHolder.tvRetureMoney.setText("退费时间："+data.getQuit_time());
            vHolder.imgSign.setImageResource(R.mipmap.return_money_icon);
        }else if(null!=data&&null!=data.getLive_status()&&!TextUtils.isEmpty(data.getLive_status())&&"3".equals(data.getLive_status())){       //判断完结
            vHolder.imgSign.setImageResource(R.mipmap.finish_course_icon);
        }
    }

    /**
     * Holds the row's views, bound by ButterKnife from widget_finish_livestream_item.
     */
    class FinishLiveStreamViewHolder extends Holder {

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
        @Bind(R.id.tv_see_course)
        TextView tvSeeCourse;
        @Bind(R.id.img_sign)
        ImageView imgSign;
        @Bind(R.id.tv_reture_money)
        TextView tvRetureMoney;

        public FinishLiveStreamViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets the target for "see course" clicks. It is read each time a button is clicked.
     */
    public void setOnItemLookCourseClickListener(OnItemLookCourseClickListener onItemLookCourseClickListener) {
        this.onItemLookCourseClickListener = onItemLookCourseClickListener;
    }

    public interface OnItemLookCourseClickListener {
        void OnItemLookCourseClick(FinishLiveStreamResponse.Result.Data data);
    }

}
