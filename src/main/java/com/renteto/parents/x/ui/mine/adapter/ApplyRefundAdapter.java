/*
 * RecyclerView adapter that shows the sub-orders of a refund details response, one row each. A row
 * shows the goods name, date, student, teacher name on a theme-coloured background, the formatted
 * real amount and the teacher photo loaded by Glide. The whole list is swapped by refresh, and a
 * null list shows no rows.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ApplyRefundAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount reports 0 in that case.
     */
    private List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> sub_order;
    private Context mContext;

    public ApplyRefundAdapter(Context mContext, List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> sub_order) {
        this.sub_order = sub_order;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void refresh(List<OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean> sub_order) {
        this.sub_order = sub_order;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        return new ApplyRefundViewHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_quitapply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplyRefundViewHolder vh = (ApplyRefundViewHolder) holder;
        OrderRefundDetailsResponse.ResultBean.DataBean.SubOrderBean bean = sub_order.get(position);
        // Set on every bind, so recycled rows always get the theme colour.
        vh.tvTeacherName.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        vh.tvCourseTitle.setText(bean.goods_name);
        vh.tvCourseData.setText(bean.date);
        vh.tvChildName.setText(bean.student_name);
        vh.tvTeacherName.setText(bean.teacher_name);
        // The real amount is formatted through the mall_cost string resource.
        vh.tvLessonPrice.setText(mContext.getString(R.string.mall_cost, bean.real_amount));
        // If the teacher photo fails to load, the default teacher image is shown.
        RequestOptions options = new RequestOptions().error(R.mipmap.ic_default_teacher_comment);
        Glide.with(ParentApplication.getContext()).load(bean.teacher_photo).apply(options).into(vh.ivCourse);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return sub_order == null ? 0 : sub_order.size();
    }

    /**
     * Binds the row's views by id with ButterKnife when the holder is created.
     */
    static class ApplyRefundViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCourse)
        ImageView ivCourse;
        @Bind(R.id.tvCourseTitle)
        TextView tvCourseTitle;
        @Bind(R.id.tvCourseData)
        TextView tvCourseData;
        @Bind(R.id.tvTeacherName)
        TextView tvTeacherName;
        @Bind(R.id.tvChildName)
        TextView tvChildName;
        @Bind(R.id.tvLessonPrice)
        TextView tvLessonPrice;
        @Bind(R.id.itemLayout)
        LinearLayout itemLayout;

        public ApplyRefundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
