/*
 * Feeds a ListView-style widget with recommended hot courses and reuses row views through a
 * ViewHolder stored as each view's tag. The row layout comes from
 * AppInitialize.initRecommendCourseResource. The text layout depends on AppConfig.templetStatus:
 * templet001 writes labelled teacher and date lines, and any other template colours the teacher
 * field with the theme colour and drops the labels. refresh replaces the whole list and redraws,
 * and until it is called the adapter reports zero rows.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 推荐课程
 */
public class RecommendedCoursesAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the list passed to refresh; it may be null, which getCount treats the same as empty.
     */
    private List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> response;

    public RecommendedCoursesAdapter(Context context) {
        mContext = context;
    }

    public void refresh(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> response) {
        this.response = response;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both give 0, so getView is never asked for a row before refresh supplies
        // data.
        if (response == null || response.isEmpty()) return 0;
        return response.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A view is inflated only when no recycled one is offered. The ViewHolder constructor
        // stores itself as the view's tag, and the else branch reads it back from there.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(AppInitialize.initRecommendCourseResource(), null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean model = response.get(position);
        // tag is compared as a string: "1" to "4" pick the grab, hot, recommend and new badges.
        // Any other value, null included, hides the badge so a recycled row does not keep an old
        // one.
        if ("1".equals(model.tag)) {
            //抢报
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.grab_tip);
        } else if ("2".equals(model.tag)) {
            //热
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.hot_tip);
        } else if ("3".equals(model.tag)) {
            //荐
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.recommend_tip);
        } else if ("4".equals(model.tag)) {
            //新
            holder.ivTipStatus.setVisibility(View.VISIBLE);
            holder.ivTipStatus.setImageResource(R.mipmap.new_tip);
        } else {
            holder.ivTipStatus.setVisibility(View.GONE);
        }

        //校区名称/老师
        holder.tvCourseLocation.setText(model.districtinfo);
        String startTime = model.open_date;
        String endTime = model.end_date;
        // The template choice changes only the teacher and date fields; location, price, name and
        // photo are set the same way afterwards.
        switch (AppConfig.templetStatus) {
            case templet001:
                holder.tvLessonTeacher.setText("老师：" + model.teacher_name);
                // Both dates must be present, so if either is null or empty the date line is
                // cleared rather than showing half a range. For example, with open_date set and
                // end_date empty, the field becomes an empty string.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    holder.tvCourseDate.setText("");
                } else {
                    // Under templet001 the text is 时间：, then the open date, 至 and the end date.
                    holder.tvCourseDate.setText("时间：" + model.open_date + "至" + model.end_date);
                }
                break;
            default:
                // Other templates paint the teacher field background with themeColor on every
                // bind, and the teacher name is shown without the 老师： prefix.
                holder.tvLessonTeacher.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
                holder.tvLessonTeacher.setText(model.teacher_name);
                //时间
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    holder.tvCourseDate.setText("");
                } else {
                    // Same date rule as templet001, but without the 时间： prefix.
                    holder.tvCourseDate.setText(model.open_date + "至" + model.end_date);
                }
                break;
        }
        // The price text comes from the mall_cost string resource, with model.mall_cost as its
        // format argument.
        holder.tvCoursePrice.setText(mContext.getString(R.string.mall_cost, model.mall_cost));
        // After the name, Glide loads teacher_photo into the course image and shows
        // ic_default_teacher_comment both while loading and when loading fails.
        holder.tvCourseName.setText(model.name);
        //加载图片
        GlideUtil.load(ParentApplication.getContext(), model.teacher_photo, holder.ivRecommendedCourses, new RequestOptions()
                .placeholder(R.mipmap.ic_default_teacher_comment)
                .error(R.mipmap.ic_default_teacher_comment)
        );
        return view;
    }

    /**
     * Binds the seven row views with ButterKnife and tags the row view with itself, so getView can
     * recover the holder from a recycled convertView.
     */
    static class ViewHolder {
        @Bind(R.id.ivRecommendedCourses)
        ImageView ivRecommendedCourses;
        @Bind(R.id.ivTipStatus)
        ImageView ivTipStatus;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvLessonTeacher)
        TextView tvLessonTeacher;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvCoursePrice)
        TextView tvCoursePrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
