/*
 * Shows a child's homework entries as rows with an avatar, lesson, child name and one or two
 * detail lines, and picks the row layout from the work type given at construction. That same type
 * decides in onCreate which holder is built and in onBind which holder is cast to, so both methods
 * must test it identically. Types "1", "2" and "4" use the plain layout with a date line; every
 * other value uses the comment layout with a correction date and comment text. The view type
 * argument is ignored, so all rows of one adapter share one layout.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildWorkAdapter extends BaseRecyclerAdapter<ChildWorkResponse.ResultBean.HomeWork> {

    /**
     * Fixed for the adapter's life; with no setter, showing a different type needs a different
     * adapter instance.
     */
    private String workType;
    private Context mContext;

    public ChildWorkAdapter(Context mContext, String workType){

        this.workType=workType;
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        if ("1".equals(workType)||"2".equals(workType)||"4".equals(workType)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_work_item, parent, false);
            return new ChildWorkViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_child_commentwork_item, parent, false);
            return new ChildWorkCommentViewHolder(view);
        }

    }


    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, ChildWorkResponse.ResultBean.HomeWork data) {
        if ("1".equals(workType)||"2".equals(workType)||"4".equals(workType)) {
            ChildWorkViewHolder holder=(ChildWorkViewHolder)viewHolder;
            // The default child image is shown while the avatar loads and if loading fails.
            GlideUtil.load(ParentApplication.getContext(), data.student_avatar, holder.childPhoto, new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
            holder.workLesson.setText(data.lesson);
            holder.childName.setText("上课孩子：" + data.student_name);

            // The date label depends on the type. For example, type "1" with period "9:00-10:00"
            // shows the label, a line break and then that text, while types "2" and "4" keep the
            // label and period on one line.
            if ("1".equals(workType)) {
                holder.workdate.setText("起止时间：\n" + data.period);
            } else if ("2".equals(workType)) {
                holder.workdate.setText("提交时间：" + data.period);
            }else if ("4".equals(workType)) {
                holder.workdate.setText("截止时间：" + data.period);
            }
        }else {
            // Reached for any type other than "1", "2" or "4", matching the comment layout that
            // onCreate built for it.
            ChildWorkCommentViewHolder holder=(ChildWorkCommentViewHolder)viewHolder;
            GlideUtil.load(ParentApplication.getContext(), data.student_avatar, holder.childPhoto, new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
            holder.workLesson.setText(data.lesson);
            holder.childName.setText("上课孩子：" + data.student_name);
            holder.commentDate.setText("批改时间：" + data.period);
            holder.commentText.setText("评语：" + data.comment);

        }

    }
    /**
     * Holder for the plain layout; ButterKnife.bind fills the four annotated fields from the row
     * view.
     */
    class ChildWorkViewHolder extends BaseRecyclerAdapter.Holder{
        @Bind(R.id.childPhoto)
        CircleImageView childPhoto;
        @Bind(R.id.workLesson)
        TextView workLesson;
        @Bind(R.id.childName)
        TextView childName;
        @Bind(R.id.workdate)
        TextView workdate;

        public ChildWorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holder for the comment layout, filled through the ChildWorkCommentViewHolder binder.
     */
    class ChildWorkCommentViewHolder extends BaseRecyclerAdapter.Holder{
        @Bind(R.id.childPhoto)
        CircleImageView childPhoto;
        @Bind(R.id.workLesson)
        TextView workLesson;
        @Bind(R.id.childName)
        TextView childName;
        @Bind(R.id.commentDate)
        TextView commentDate;
        @Bind(R.id.commentText)
        TextView commentText;

        public ChildWorkCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
