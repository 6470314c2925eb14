/*
 * Shows one goods comment in a list row: the reviewer's avatar, phone and date, the commented
 * goods name, the star score and the comment text. SimpleViewHolder drives it by calling bind with
 * each item and its adapter position, and the position decides the row's divider and checkbox
 * state.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentViewHolder extends SimpleViewHolder<GoodsCommentsResponse.Result.GoodsComment> {
  @Bind(R.id.reviewerHead)
  CircleImageView reviewerHead;
  @Bind(R.id.reviewerName)
  TextView reviewerName;
  @Bind(R.id.reviewDate)
  TextView reviewDate;
  @Bind(R.id.commentChecker)
  CheckBox commentChecker;
  @Bind(R.id.commentTargetName)
  TextView commentTargetName;
  @Bind(R.id.starLevel)
  StarLevelBar starLevel;
  @Bind(R.id.commentContent)
  TextView commentContent;
  @Bind(R.id.normalDivider)
  View normalDivider;
  @Bind(R.id.firstDivider)
  View firstDivider;

  public CommentViewHolder(View view) {
    super(view);
    // Must run before bind, because the @Bind view fields stay null until ButterKnife fills them
    // from this view.
    ButterKnife.bind(this, view);
  }

  @Override
  public void bind(GoodsCommentsResponse.Result.GoodsComment data, int position) {
    // If loading fails, the default child image is shown; no placeholder is set, so a recycled row
    // keeps its old avatar until the new load ends.
    GlideUtil.load(ParentApplication.getContext(), data.avatar, reviewerHead, new RequestOptions().error(R.mipmap.ic_default_child));
    reviewerName.setText(data.phone);
    // Keeps only the text before the first space, so "A B" shows "A", a value with no space shows
    // whole, and null shows empty.
    reviewDate.setText(data.modified == null ? "" : data.modified.split(" ")[0]);
    // The top divider is hidden on the first row only, so the list does not start with a line.
    if (position == 0) {
      firstDivider.setVisibility(View.GONE);
    } else {
      firstDivider.setVisibility(View.VISIBLE);
    }
    // Checked on even positions only, so position 2 gives 2 % 2 == 0 and is checked, while
    // position 3 is unchecked.
    commentChecker.setChecked(position % 2 == 0 ? true : false);
    commentTargetName.setText(data.goods_name);
    // The score arrives as text and is converted to a double before StarLevelBar draws it.
    starLevel.setScore(DataConverter.toDouble(data.comment_score));
    commentContent.setText(data.curriculum_evaluation);
  }
}
