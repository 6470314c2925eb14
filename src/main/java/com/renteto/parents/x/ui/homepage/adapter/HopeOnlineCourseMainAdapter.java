/*
 * Renders recorded online course items as cards in a RecyclerView, using the same card layout as
 * the offline course list. Every row gets the same badge text and one shared rounded background
 * built once in the constructor. The name, the description and the formatted signup price come
 * from each item.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OnLineCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HopeOnlineCourseMainAdapter extends BaseRecyclerAdapter<OnLineCourseResponse.ResultBean.OnlineCourse> {

  private Drawable drawableTheme;

  public HopeOnlineCourseMainAdapter() {
    // Corner radius 8 with the same color for fill and stroke, so the badge looks like a solid
    // rounded tag.
    drawableTheme = new DrawableCreator.Builder().setCornersRadius(8).setSolidColor(Color.parseColor("#00b38a")).setStrokeColor(Color.parseColor("#00b38a")).setStrokeWidth(1).build();
  }

  @Override
  public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_hopeart_line_courses, parent, false);
    return new HopeOnlineCourseMainAdapter.HotGoodsViewHolder(view);
  }

  @Override
  public void onBind(RecyclerView.ViewHolder holder, int position, OnLineCourseResponse.ResultBean.OnlineCourse bean) {

    HopeOnlineCourseMainAdapter.HotGoodsViewHolder hotHolder = (HopeOnlineCourseMainAdapter.HotGoodsViewHolder) holder;

    // The badge is identical for every row, so there is no choice by type here.
    hotHolder.status.setBackground(drawableTheme);
    hotHolder.status.setText("录播课");
    hotHolder.tvCourseName.setText(bean.goods_name);
    hotHolder.tv_des.setText(bean.sale_intro);
    // tvCourseDate and tvOriginPrice are not written here, so they keep the layout's own text.
    hotHolder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, bean.signup_amount));
  }

  class HotGoodsViewHolder extends Holder {
    @Bind(R.id.tvCourseName)
    TextView tvCourseName;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvCoursePrice)
    TextView tvCoursePrice;
    @Bind(R.id.tvOriginPrice)
    TextView tvOriginPrice;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.tv_des)
    TextView tv_des;

    public HotGoodsViewHolder(View view) {
      super(view);
      // Fills the @Bind fields through the matching ViewBinder after the base holder is built.
      ButterKnife.bind(this, view);
    }
  }
}
