/*
 * Shows one goods comment in a list row: the constructor looks up the avatar, the text views and
 * the star bar once, and bind fills them from a GoodsComment each time the row is reused.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One comment: the reviewer's avatar and phone, the date part of the time, the course, the score
 * and the text.
 */
public class GoodsCommentVH extends SimpleViewHolder<GoodsCommentsResponse.Result.GoodsComment> {
    private CircleImageView head;
    private TextView name;
    private TextView date;
    private TextView courseName;
    private TextView content;
    private StarLevelBar starLevelBar;

    public GoodsCommentVH(View itemView) {
        super(itemView);
        head = (CircleImageView) viewBy(R.id.head);
        name = (TextView) viewBy(R.id.name);
        date = (TextView) viewBy(R.id.date);
        courseName = (TextView) viewBy(R.id.courseName);
        content = (TextView) viewBy(R.id.content);
        starLevelBar = (StarLevelBar) viewBy(R.id.starLevelBar);
    }

    /**
     * An empty modified string still yields an empty date, because splitting it gives one empty
     * element; a value with no space is shown whole.
     */
    @Override
    public void bind(GoodsCommentsResponse.Result.GoodsComment comment, int position) {
        // Loads the avatar with the application context and falls back to the default child icon
        // when the request fails.
        GlideUtil.load(ParentApplication.getContext(), comment.avatar, head, new RequestOptions().error(R.mipmap.ic_default_child));
        name.setText(comment.phone);
        // Only the date before the first space is shown.
        date.setText(comment.modified == null ? "" : comment.modified.split(" ")[0]);
        courseName.setText(comment.goods_name);
        starLevelBar.setScore(DataConverter.toDouble(comment.comment_score));
        content.setText(comment.curriculum_evaluation);
    }
}
