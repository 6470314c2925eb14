/*
 * Fills one row of a course-session list from an ArtCourse record: title, date, teacher, address
 * and hour count go to text views, and four status icons are shown or hidden from the record's two
 * status code lists. The constructor stores the actions callback before binding views. bind
 * attaches a click handler to the check button that passes the record's sub-order and goods ids
 * back through that callback.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MyArtCourseAdapter;
import com.renteto.parents.x.utils.ViewUtils;
import com.coding.qzy.baselibrary.utils.background.view.BLButton;

public class ArtCourseDetailVH extends SimpleViewHolder<MyArtCourseResponse.ResultBean.ArtCourseBean.ArtCourse> {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvTeacher)
    TextView tvTeacher;
    @Bind(R.id.tvCourseLocation)
    TextView tvCourseLocation;
    @Bind(R.id.tvTotal)
    TextView tvTotal;
    @Bind(R.id.check)
    BLButton check;

    @Bind(R.id.zhuanru)
    ImageView zhuanru;
    @Bind(R.id.tingke)
    ImageView tingke;
    @Bind(R.id.jieke)
    ImageView jieke;
    @Bind(R.id.zhuanchu)
    ImageView zhuanchu;

    /**
     * Supplied by the adapter that creates this holder; it receives the order-detail request from
     * the check button.
     */
    private MyArtCourseAdapter.ArtCourseActions actions;

    public ArtCourseDetailVH(View itemView, MyArtCourseAdapter.ArtCourseActions actions) {
        super(itemView);
        this.actions = actions;
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind(final MyArtCourseResponse.ResultBean.ArtCourseBean.ArtCourse obj, int position) {
        tvTitle.setText(obj.goods_name);
        tvCourseDate.setText("时间："+obj.date_time);
        tvTeacher.setText("老师："+obj.teacher_name);
        tvCourseLocation.setText("地址："+obj.address);
        tvTotal.setText(obj.use_class_hour);
        // The flags start false on every bind, so a recycled row never keeps icons from a previous
        // record.
        boolean isZhuanchu = false;//是否是转出
        boolean isZhuanru = false;//是否是转入
        boolean isTingke = false;
        boolean isJieke = false;
        // Any "1" in order_status sets isZhuanchu and any "2" sets isZhuanru; both can be true,
        // and other codes are ignored. order_status must be non-null because it is iterated
        // directly.
        for (String order_str: obj.order_status) {
            if (TextUtils.equals("1",order_str)){
                isZhuanchu = true;
            }else if (TextUtils.equals("2",order_str)){
                isZhuanru = true;
            }
        }
        // Likewise "3" sets isTingke and "4" sets isJieke; for example class_status ["3","4"]
        // shows both icons.
        for (String class_status: obj.class_status) {
            if (TextUtils.equals("3",class_status)){
                isTingke = true;
            }else if (TextUtils.equals("4",class_status)){
                isJieke = true;
            }
        }
        ViewUtils.setVisible(zhuanchu, isZhuanchu);
        ViewUtils.setVisible(zhuanru,isZhuanru);
        ViewUtils.setVisible(tingke,isTingke);
        ViewUtils.setVisible(jieke,isJieke);
        // A new listener replaces the old one on each bind, and the captured final obj makes the
        // click report the record bound last.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.onOrderDetail(obj.sub_order_id, obj.goods_id);
            }
        });
    }
}
