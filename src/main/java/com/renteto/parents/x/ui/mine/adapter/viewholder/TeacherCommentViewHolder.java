/*
 * Fills one teacher-comment row. The teacher's and the child's photos load through GlideUtil, each
 * with one default image used as both placeholder and error image. The other fields are copied as
 * text, and the score is also drawn on a RatingView. The constructor fixes the row's layout params
 * and binds the twelve views, which bind overwrites for each row.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.ratingview.RatingView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherCommentViewHolder extends SimpleRViewHolder<TeacherCommentsResponse.Result.TeacherComment> {

    @Bind(R.id.teacherHead)
    CircleImageView teacherHead;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.lessonComment)
    TextView lessonComment;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.ratingView)
    RatingView ratingView;
    @Bind(R.id.highPoint)
    TextView highPoint;
    @Bind(R.id.needsImprovement)
    TextView needsImprovement;
    @Bind(R.id.childHead)
    ImageView childHead;
    @Bind(R.id.lessonChild)
    TextView lessonChild;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.commentStatus)
    TextView commentStatus;

    public TeacherCommentViewHolder(View itemView) {
        super(itemView);
        // Setting MATCH_PARENT width and WRAP_CONTENT height here makes each row span its parent's
        // width, whatever params it was inflated with.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TeacherCommentsResponse.Result.TeacherComment data, int dataPosition) {
        // Both image loads use the application context from ParentApplication, not the context of
        // the holder's view.
        Context applicationContext = ParentApplication.getContext();
        GlideUtil.load(applicationContext, data.teacher_photo, teacherHead, new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        teacherName.setText(data.teacher_name);
        commentDate.setText(data.modified);
        lessonComment.setText(data.class_evaluation);
        // The text score is the raw score multiplied by 20 with a 分 suffix, so a score of 4 shows
        // as "80.0分". The rating view receives the unscaled value.
        score.setText(Float.toString(data.score * 20) + "分");
        ratingView.setRating(data.score);
        highPoint.setText(data.comment_advantage);
        needsImprovement.setText(data.comment_shortcoming);
        // The child photo comes from the student_phonto field, with its own default image.
        GlideUtil.load(applicationContext, data.student_phonto, childHead, new RequestOptions().placeholder(R.mipmap.ic_default_child_comment).error(R.mipmap.ic_default_child_comment));
        lessonChild.setText("孩子：" + data.student_name);
        lessonName.setText(data.goods_name);
        commentStatus.setText(data.score_title);
    }
}
