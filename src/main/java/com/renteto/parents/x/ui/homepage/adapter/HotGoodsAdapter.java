/*
 * Fills recommended course cards in a RecyclerView from discounted hot goods: a tag badge, the
 * location, the teacher, a date range, the price, the name and the teacher photo. Every branch
 * sets the badge visibility and the date text, so a recycled row does not keep an earlier item's
 * badge state or date line.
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

import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HotGoodsAdapter extends BaseRecyclerAdapter<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> {

  @Override
  public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_recommended_courses_templete, parent, false);
    return new HotGoodsViewHolder(view);
  }

  @Override
  public void onBind(RecyclerView.ViewHolder holder, int position, DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean bean) {

    HotGoodsViewHolder hotHolder = (HotGoodsViewHolder) holder;

    // Tags "1" to "4" each pick a badge image, and any other value, null included, hides the
    // badge. Calling equals on the literal keeps a null tag from throwing.
    if ("1".equals(bean.tag)) {
      hotHolder.ivTipStatus.setVisibility(View.VISIBLE);
      hotHolder.ivTipStatus.setImageResource(R.mipmap.grab_tip);
    } else if ("2".equals(bean.tag)) {
      hotHolder.ivTipStatus.setVisibility(View.VISIBLE);
      hotHolder.ivTipStatus.setImageResource(R.mipmap.hot_tip);
    } else if ("3".equals(bean.tag)) {
      hotHolder.ivTipStatus.setVisibility(View.VISIBLE);
      hotHolder.ivTipStatus.setImageResource(R.mipmap.recommend_tip);
    } else if ("4".equals(bean.tag)) {
      hotHolder.ivTipStatus.setVisibility(View.VISIBLE);
      hotHolder.ivTipStatus.setImageResource(R.mipmap.new_tip);
    } else {
      hotHolder.ivTipStatus.setVisibility(View.GONE);
    }

    hotHolder.tvCourseLocation.setText(bean.districtinfo);
    String open_date = bean.open_date;
    String end_date = bean.end_date;

    // A null or empty teacher name falls back to 待定, so the label never ends at its prefix.
    String teacher_name = TextUtils.isEmpty(bean.teacher_name) ? "待定" : bean.teacher_name;

    hotHolder.tvLessonTeacher.setText("老师：" + teacher_name);

    // The date line needs both ends. If either is missing, the line is blanked instead of showing
    // half a range; open A and end B give 时间：A至B.
    if (TextUtils.isEmpty(open_date) || TextUtils.isEmpty(end_date)) {
      hotHolder.tvCourseDate.setText("");
    } else {
      hotHolder.tvCourseDate.setText("时间：" + bean.open_date + "至" + bean.end_date);
    }
    // Formats the mall_cost string resource with the item's mall_cost as its argument.
    hotHolder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, bean.mall_cost));
    hotHolder.tvCourseName.setText(bean.name);

    // If the teacher photo fails to load, the default teacher image is shown instead.
    GlideUtil.load(ParentApplication.getContext(), bean.teacher_photo, hotHolder.ivRecommendedCourses, new RequestOptions().error(R.mipmap.ic_default_teacher_comment));
  }

  class HotGoodsViewHolder extends Holder {

    @Bind(R.id.tvCourseName)
    TextView tvCourseName;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvCourseLocation)
    TextView tvCourseLocation;
    @Bind(R.id.tvLessonTeacher)
    TextView tvLessonTeacher;
    @Bind(R.id.tvCoursePrice)
    TextView tvCoursePrice;
    @Bind(R.id.ivRecommendedCourses)
    ImageView ivRecommendedCourses;
    @Bind(R.id.ivTipStatus)
    ImageView ivTipStatus;

    public HotGoodsViewHolder(View view) {
      super(view);
      // Fills the @Bind fields through the matching ViewBinder once the base holder exists.
      ButterKnife.bind(this, view);
    }
  }
}
