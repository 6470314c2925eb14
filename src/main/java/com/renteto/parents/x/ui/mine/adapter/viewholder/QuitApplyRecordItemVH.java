/*
 * Fills one goods row inside a refund record with the course title, date range, child, teacher,
 * price and teacher photo from a SubGoodsBean. The constructor binds the view fields through
 * ButterKnife before any bind call, so bind can write to them directly.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class QuitApplyRecordItemVH extends SimpleViewHolder<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean> {
    @Bind(R.id.ivCourse)
    ImageView ivCourse;
    @Bind(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @Bind(R.id.tvCourseData)
    TextView tvCourseData;
    @Bind(R.id.tvLessonPrice)
    TextView tvLessonPrice;
    @Bind(R.id.tvChildName)
    TextView tvChildName;
    @Bind(R.id.tvTeacherName)
    TextView tvTeacherName;
    @Bind(R.id.itemLayout)
    LinearLayout itemLayout;


    public QuitApplyRecordItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBean, int position) {
        tvCourseTitle.setText(subGoodsBean.goods_name);
        // The two dates are joined around "至" with no spacing; a null date shows as the literal
        // text "null", because Java string concatenation renders null that way.
        tvCourseData.setText(subGoodsBean.open_date+"至"+subGoodsBean.end_date);
        tvChildName.setText(subGoodsBean.student_name);
        // The price text comes from the mall_cost string resource formatted with amount, so the
        // currency layout is set in resources rather than here.
        tvLessonPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost,subGoodsBean.amount));
        tvTeacherName.setText(subGoodsBean.teacher_name);

        // An order_type of "1" or "2" gets the tinted background, and any other value, including
        // null, gets white; TextUtils.equals accepts null without throwing. Both branches set a
        // colour, so a recycled row never keeps the previous row's tint.
        if (TextUtils.equals("1",subGoodsBean.order_type) || TextUtils.equals("2",subGoodsBean.order_type))
        {
            itemLayout.setBackgroundColor(Color.parseColor("#fff6f6"));
        }else
        {
            itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The same default drawable is used as placeholder and error image, so it shows while
        // loading and also when the photo URL fails or is empty.
        GlideUtil.load(ParentApplication.getContext(),subGoodsBean.teacher_photo,ivCourse,new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));

    }
}
