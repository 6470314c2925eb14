/*
 * Binds one sub-order of a refund list into a row: course title, date range, child, price, teacher
 * name and teacher photo. The row background is tinted by order type. Views are bound once by
 * ButterKnife in the constructor, and all text comes straight from the data object.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class QuitApplyItemVH extends SimpleViewHolder<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> {


    @Bind(R.id.ivCourse)
    ImageView ivCourse;
    @Bind(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @Bind(R.id.tvCourseData)
    TextView tvCourseData;
    @Bind(R.id.tvChildName)
    TextView tvChildName;
    @Bind(R.id.tvLessonPrice)
    TextView tvLessonPrice;
    @Bind(R.id.tvTeacherName)
    TextView tvTeacherName;
    @Bind(R.id.itemLayout)
    LinearLayout itemLayout;

    public QuitApplyItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OrderRefundListResponse.ResultBean.DataBean.SubOrderBean data, int index) {
        tvCourseTitle.setText(data.goods_name);
        // The date range is open_date and end_date joined by a separator character, with no
        // spaces.
        tvCourseData.setText(data.open_date+"至"+data.end_date);
        tvChildName.setText(data.student_name);
        // real_amount is inserted into the mall_cost string resource as a format argument.
        tvLessonPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.real_amount));
        tvTeacherName.setText(data.teacher_name);
        tvTeacherName.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        // Order types "1" and "2" get a tinted background, and every other value, including null,
        // gets white. Both branches set a color, so a recycled row never keeps the previous one.
        if (TextUtils.equals("1", data.order_type) || TextUtils.equals("2", data.order_type)) {
            itemLayout.setBackgroundColor(Color.parseColor("#fff6f6"));
        } else {
            itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The teacher photo is loaded into the course image view, with the default teacher image
        // shown as placeholder and on error.
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, ivCourse, new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
    }
}
