/*
 * Lists camps in a RecyclerView by inflating item_art_yxy for each row and filling it in onBind
 * from a camp entry. The row shows the theme as its title, three labelled fields, a price
 * formatted through a string resource, and a cover image that falls back to the default banner
 * image.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class CampListAdapter extends BaseRecyclerAdapter<CampListResponse.ResultBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup mParent, int mViewType) {
        View mView = LayoutInflater.from(mParent.getContext()).inflate(R.layout.item_art_yxy, mParent, false);
        return new ViewHolder(mView);
    }

    class ViewHolder extends BaseRecyclerAdapter<CampListResponse.ResultBean.DataBean>.Holder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.tvRequire)
        TextView tvRequire;
        @Bind(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mViewHolder, int mPosition, CampListResponse.ResultBean.DataBean bean) {
        ViewHolder viewHolder = (ViewHolder) mViewHolder;
        // Each bind overwrites every text view in the reused holder, so no stale text survives
        // recycling.
        viewHolder.tvTitle.setText(bean.theme);
        // Fields land in views by position, not by view name: signup_end_time goes into
        // tvCourseName, signup_total into tvRequire and adaptive_population into tvCourseLocation,
        // each behind a fixed Chinese label prefix.
        viewHolder.tvCourseName.setText("报名截止：" + bean.signup_end_time);
        viewHolder.tvRequire.setText("剩余名额：" + bean.signup_total);
        viewHolder.tvCourseLocation.setText("适用群体：" + bean.adaptive_population);
        // mall_cost is a format string that receives signup_amount as its single argument.
        viewHolder.tvPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, bean.signup_amount));
        GlideUtil.load(ParentApplication.getContext(), bean.cover_img_url, viewHolder.img, new RequestOptions().error(R.mipmap.banner_default));
    }

}
