/*
 * Fills one course row in search results with the location, teacher, time, price, course name,
 * lesson count, remaining places and teacher photo. The constructor's ButterKnife.bind fills the
 * annotated fields through SearchChildCourseVH$$ViewBinder, so the ids in both classes must match.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class SearchChildCourseVH extends SimpleViewHolder<SearchCourseResponse.ResultBean.CourseList.Course> {

    @Bind(R.id.ivTeacherPhoto)
    ImageView ivTeacherPhoto;
    @Bind(R.id.tvLessonTeacher)
    TextView tvLessonTeacher;
    @Bind(R.id.tvCourseName)
    TextView tvCourseName;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvCoursePrice)
    TextView tvCoursePrice;
    @Bind(R.id.tvCourseLocation)
    TextView tvCourseLocation;
    @Bind(R.id.tvCourseCount)
    TextView tvCourseCount;
    @Bind(R.id.tvCourseOverplus)
    TextView tvCourseOverplus;

    public SearchChildCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SearchCourseResponse.ResultBean.CourseList.Course course, int i) {
        tvCourseLocation.setText(course.address);
        // An empty or null teacher_name shows "待定" instead, so the label never reads "老师：" with
        // nothing after it or "老师：null".
        String teacherNmae = TextUtils.isEmpty(course.teacher_name) ? "待定" : course.teacher_name;
        tvLessonTeacher.setText("老师：" + teacherNmae);
        tvCourseDate.setText("时间：" + course.date_time);
        // The price is formatted with money through the mall_cost string resource, in the same way
        // as in the refund rows.
        tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, course.money));
        tvCourseName.setText(course.goods_name);
        tvCourseCount.setText(course.total_lesson);
        tvCourseOverplus.setText(course.reportable_number);
        // Only an error drawable is set, with no placeholder, unlike QuitApplyRecordItemVH.
        GlideUtil.load(ParentApplication.getContext(), course.teacher_photo, ivTeacherPhoto,
                new RequestOptions()
                        .error(R.mipmap.ic_default_teacher_comment)
        );
    }
}
