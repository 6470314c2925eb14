/*
 * Shows one sub-order of a parent order in a list row, choosing which of six text views to show
 * from the order type and from which data fields are non-empty. The constructor binds the views
 * through ButterKnife, so bind can then be called for every row. Both branches of bind set the
 * visibility of all six views, so a reused holder never keeps a previous row's layout.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;

public class SubOrderVH extends SimpleViewHolder<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> {
    @Bind(R.id.goodsName)
    TextView goodsName;
    @Bind(R.id.courseStartDate)
    TextView courseStartDate;
    @Bind(R.id.tvCourseCount)
    TextView tvCourseCount;
    @Bind(R.id.campusName)
    TextView campusName;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.courseName)
    TextView courseName;

    public SubOrderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder data, int dataPosition) {
        // For order types 38, 40 and 42 only the two name views are shown. goodsName gets
        // course_name and courseName gets sale_intro, without the label prefix used in the other
        // branch.
        if (data.order_type==38||data.order_type==40||data.order_type==42){
            ViewUtils.setVisible(courseStartDate,false);
            ViewUtils.setVisible(tvCourseCount,false);
            ViewUtils.setVisible(teacherName,false);
            ViewUtils.setVisible(campusName,false);
            Log.d("测试===========","o.course_name=="+data.course_name+"==o.sale_intro=="+data.sale_intro);
            ViewUtils.setVisible(goodsName,true);
            ViewUtils.setVisible(courseName,true);
            goodsName.setText(data.course_name);
            courseName.setText(data.sale_intro);
        }else {
            // 商品名称
            String mGoodsName = null;
            // The first non-empty value of goods_name, name and match_name becomes the title. If
            // all of them are empty or null, mGoodsName stays null and goodsName is hidden.
            if (!TextUtils.isEmpty(data.goods_name)) {
                mGoodsName = data.goods_name;
            } else if (!TextUtils.isEmpty(data.name)) {
                mGoodsName = data.name;
            } else if (!TextUtils.isEmpty(data.match_name)) {
                mGoodsName = data.match_name;
            } else if (!TextUtils.isEmpty(data.match_name)) {
                mGoodsName = data.match_name;
            }
            Log.d("测试===========","mGoodsName=="+mGoodsName+"==o.course_name=="+data.course_name);
            ViewUtils.setVisible(goodsName, !TextUtils.isEmpty(mGoodsName) && mGoodsName != null);
            goodsName.setText(mGoodsName);

            ViewUtils.setVisible(courseName, !TextUtils.isEmpty(data.course_name) && data.course_name != null);
            // The label prefix is set even when course_name is empty, but the view is then hidden,
            // so the prefixed text only appears beside a real name.
            courseName.setText("课程名称：" + data.course_name);

            //课程日期
            String mDateTime=null;
            // date_time takes priority over activity_start_time, and with both empty the date view
            // is hidden.
            if (!TextUtils.isEmpty(data.date_time)) {
                mDateTime = data.date_time;
            } else if (!TextUtils.isEmpty(data.activity_start_time)) {
                mDateTime = data.activity_start_time;
            }
            Log.d("测试===========","mDateTime=="+mDateTime+"==o.address=="+data.address+"==o.teacher_name=="+data.teacher_name+"==o.total_lesson=="+data.total_lesson);

            ViewUtils.setVisible(courseStartDate, !TextUtils.isEmpty(mDateTime) && mDateTime != null);
            courseStartDate.setText(mDateTime);
            // address, teacher_name and total_lesson are each shown only when non-empty. setText
            // still runs when a view is hidden, so a reused view holds this row's value and not a
            // stale one.
            ViewUtils.setVisible(campusName, !TextUtils.isEmpty(data.address) && data.address != null);
            campusName.setText(data.address);
            ViewUtils.setVisible(teacherName, !TextUtils.isEmpty(data.teacher_name) && data.teacher_name != null);
            teacherName.setText(data.teacher_name);
            ViewUtils.setVisible(tvCourseCount, !TextUtils.isEmpty(data.total_lesson) && data.total_lesson != null);
            tvCourseCount.setText(data.total_lesson);
        }
    }
}
