/*
 * Renders offline course items as cards in a RecyclerView, with the course type fixed for each
 * adapter at construction. The type selects the badge label and its prebuilt rounded background.
 * For system courses, the price line also shows the class count and the remaining places. The two
 * badge drawables are built once in the constructor and shared by every bound row.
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

import com.renteto.parents.api.response.OffLineCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HopeFreeCourseMainAdapter extends BaseRecyclerAdapter<OffLineCourseResponse.ResultBean.DataBean> {

  private Drawable drawableYellow;
  private Drawable drawableTheme;
  private int goodsType;//课程类型 1-系统课 2-体验课 3-试听课

  public HopeFreeCourseMainAdapter(int goodsType) {
    this.goodsType = goodsType;
    // Both badges use corner radius 8 with a matching fill and a stroke of width 1; only the color
    // differs.
    drawableYellow = new DrawableCreator.Builder().setCornersRadius(8).setSolidColor(Color.parseColor("#FF7452")).setStrokeColor(Color.parseColor("#FF7452")).setStrokeWidth(1).build();
    drawableTheme = new DrawableCreator.Builder().setCornersRadius(8).setSolidColor(Color.parseColor("#00b38a")).setStrokeColor(Color.parseColor("#00b38a")).setStrokeWidth(1).build();
  }

  @Override
  public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_hopeart_line_courses, parent, false);
    return new HopeFreeCourseMainAdapter.HotGoodsViewHolder(view);
  }

  @Override
  public void onBind(RecyclerView.ViewHolder holder, int position, OffLineCourseResponse.ResultBean.DataBean bean) {

    HopeFreeCourseMainAdapter.HotGoodsViewHolder hotHolder = (HopeFreeCourseMainAdapter.HotGoodsViewHolder) holder;

    // Any type other than 1, 2 or 3 leaves status null, so the badge text is set to null and its
    // background is left unchanged.
    String status = null;
    if (goodsType == 1) {
      status = "系统课";
      hotHolder.status.setBackground(drawableTheme);
    } else if (goodsType == 2) {
      status = "体验课";
      hotHolder.status.setBackground(drawableYellow);
    } else if (goodsType == 3) {
      status = "试听课";
      hotHolder.status.setBackground(drawableYellow);
    }
    hotHolder.status.setText(status);
    hotHolder.tvCourseName.setText(bean.goods_name);
    hotHolder.tv_des.setText(bean.sale_intro);
    if (goodsType == 1) {
      // The formatted signup amount is followed by "/", the class hour count and 次; for example,
      // 10 class hours end the text with /10次.
      hotHolder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, bean.signup_amount) + "/" + bean.total_class_hour + "次");
      hotHolder.tvOriginPrice.setText("剩余名额：" + bean.remaining_places);
    } else {
      hotHolder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, bean.signup_amount));
      // Blanks the second line, so a recycled row keeps no remaining places text.
      hotHolder.tvOriginPrice.setText("");
    }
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
      // Fills the @Bind fields through the matching ViewBinder once the base holder is set up.
      ButterKnife.bind(this, view);
    }
  }
}
