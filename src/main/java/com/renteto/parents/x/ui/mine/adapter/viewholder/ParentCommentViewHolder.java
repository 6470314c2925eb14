/*
 * Binds one parent's lesson comment into a RecyclerView row: author avatar and name, date, star
 * level, comment text, teacher photo and lesson details. The three-argument bind runs the base
 * bind first and then shows an edit control, wired to the adapter callback, only when the comment
 * is editable.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentCommentsResponse.Result.ParentComment;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ParentCommentsAdapter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SmartStarLevelBar;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentCommentViewHolder extends SimpleRViewHolder<ParentComment> {
    @Bind(R.id.userHead)
    CircleImageView userHead;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    SmartStarLevelBar starLevelBar;
    @Bind(R.id.lessonComment)
    TextView lessonComment;
    @Bind(R.id.teacherHead)
    ImageView teacherHead;
    @Bind(R.id.lessonTeacher)
    TextView lessonTeacher;
    @Bind(R.id.lessonDate)
    TextView lessonDate;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonChild)
    TextView lessonChild;
    @Bind(R.id.modifyContainer)
    RelativeLayout modifyContainer;
    @Bind(R.id.comment)
    TextView comment;

    public ParentCommentViewHolder(View itemView) {
        super(itemView);
        // Layout params are set on the item view so the row fills the parent's width and wraps its
        // content height.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ParentComment data, int index) {

            // Anonymous comments ("1") show a fixed avatar and "****". Otherwise the name comes
            // from RenteToParent.name() rather than from data.
            if ("1".equals(data.is_anonymous)) {
                userHead.setImageResource(R.mipmap.ic_anonymous_avatar);
                userName.setText("****");
            } else {
                // Both photo loads use Glide with the same default image as placeholder and error
                // fallback, so a missing or failed URL still shows an image.
                GlideUtil.load(ParentApplication.getContext(), data.parent_photo, userHead, new RequestOptions().placeholder(R.mipmap.ic_default_user_avatar).error(R.mipmap.ic_default_user_avatar));
                userName.setText(RenteToParent.name());
            }
            commentDate.setText(data.modified);
            starLevelBar.setStarLevel(starLevel(data));
            lessonComment.setText(data.curriculum_evaluation);

            GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, teacherHead, new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));

            lessonName.setText(data.goods_name);
            lessonDate.setText(data.lesson_info);
            // Teacher and child names are inserted into string resources as getString format
            // arguments.
            lessonTeacher.setText(ParentApplication.getContext().getString(R.string.text_comment_teacher, data.teacher_name));
            lessonChild.setText(ParentApplication.getContext().getString(R.string.text_parent_comment_child, data.student_name));

    }

    /**
     * mean_score must be a whole-number string. Integer.parseInt throws NumberFormatException for
     * null or for a value such as "4.5", which fails the whole bind.
     */
    private int starLevel(ParentComment data) {
        return Integer.parseInt(data.mean_score);
    }

    public void bind(final ParentComment data, final ParentCommentsAdapter.Callback callback, int index) {
        bind(data, index);
        // Editing is offered only when is_edit equals "1". Otherwise the button is disabled and
        // not clickable, so a listener from an earlier bind on a recycled row cannot fire.
        if ("1".equals(data.is_edit)) {
            modifyContainer.setVisibility(View.VISIBLE);
            comment.setEnabled(true);
            comment.setClickable(true);
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) callback.onReComment(data);
                }
            });
        } else {
            modifyContainer.setVisibility(View.GONE);
            comment.setEnabled(false);
            comment.setClickable(false);
        }
    }
}
