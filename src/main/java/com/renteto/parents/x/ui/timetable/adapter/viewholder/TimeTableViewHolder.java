/*
 * Shows one timetable course row: course name, start and end times, child name, campus name and
 * address, and the child's avatar. The adapter builds it with an item view and then calls bindData
 * for each course.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeTableViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.childHead)
  CircleImageView childHead;
  @Bind(R.id.lessonDate)
  TextView lessonDate;
  @Bind(R.id.childName)
  TextView childName;
  @Bind(R.id.lessonName)
  TextView lessonName;

  @Bind(R.id.schoolName)
  TextView schoolName;
  @Bind(R.id.schoolAddr)
  TextView schoolAddr;

  public TimeTableViewHolder(View view) {
    super(view);
    // Replaces whatever layout params the view had with RecyclerView params: -1 is MATCH_PARENT
    // width and -2 is WRAP_CONTENT height. The row therefore fills the list width and grows to fit
    // its content.
    view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    ButterKnife.bind(this, view);
  }

  public void bindData(TimeTableResponse.ResultBean.TimeTableCourse data,int position) {
    lessonName.setText(data.goods_name);
    // Both times go into one text with fixed labels, and a null time shows as "null" through
    // string concatenation.
    lessonDate.setText("开始:"+data.start_time + "   结束:" + data.end_time);
    childName.setText(data.name);
    schoolName.setText(data.campus_name);
    schoolAddr.setText("地址:"+data.address);
    // The default child image shows both while loading and on failure, so a recycled row does not
    // keep the previous child's avatar.
    GlideUtil.load(ParentApplication.getContext(), data.avatar,childHead,
        new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
  }
}
