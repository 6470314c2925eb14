/*
 * Shows recommended courses in a RecyclerView, one row per item. The base adapter calls onCreate
 * to inflate a row and wrap it in a holder whose views ButterKnife binds. It calls onBind with
 * each item to fill in location, teacher, time, price, lesson count, remaining places and the
 * teacher's photo.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

@SuppressWarnings("unchecked")
public class HopeArtCourseMainAdapter extends BaseRecyclerAdapter<HopeRecommendResponse.Recommend> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hopeart_courses, parent, false);
        return new HotGoodsViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, HopeRecommendResponse.Recommend data) {
        final HotGoodsViewHolder hotGoodsViewHolder = (HotGoodsViewHolder) holder;
        hotGoodsViewHolder.tvCourseLocation.setText(data.address);
        String teacher = data.teacher_name;
        // A null or empty teacher name shows a placeholder instead.
        if (TextUtils.isEmpty(teacher)) {
            teacher = "待定";
        }
        hotGoodsViewHolder.tvLessonTeacher.setText("老师：" + teacher);
        hotGoodsViewHolder.tvCourseDate.setText("时间：" + data.date_time);
        // Formats the money field with the shared mall_cost string resource.
        hotGoodsViewHolder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.money));
        hotGoodsViewHolder.tvCourseName.setText(data.goods_name);
        hotGoodsViewHolder.tvCourseCount.setText(data.total_lesson + "课时");
        hotGoodsViewHolder.tvCourseOverplus.setText("剩余:" + data.reportable_number);
        // The image is loaded into the photo view through Glide, and the default teacher image
        // appears if loading fails.
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, hotGoodsViewHolder.ivTeacherPhoto, new RequestOptions().error(R.mipmap.ic_default_teacher_comment));
    }

    class HotGoodsViewHolder extends BaseRecyclerAdapter.Holder {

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

        public HotGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
