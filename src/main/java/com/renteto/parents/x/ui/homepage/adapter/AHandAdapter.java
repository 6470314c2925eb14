/*
 * Shows renewal offers as course rows in a RecyclerView. onCreate inflates item_course_ahand into
 * a ViewHolder whose fields ButterKnife fills, and onBind copies a Renewal's text into those
 * fields. It also forwards a tap on the login button to the listener registered through
 * setBuyCourse.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.view.BLButton;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class AHandAdapter extends BaseRecyclerAdapter<RollRenewalResponse.ResultBean.Renewal> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_ahand, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Can be set at any time: each click listener reads the buyCourse field when it runs, not when
     * the row was bound.
     */
    public void setBuyCourse(OnBuyCourse course) {
        this.buyCourse = course;
    }

    private OnBuyCourse buyCourse;

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final RollRenewalResponse.ResultBean.Renewal data) {
        // The cast holds because onCreate only ever returns this ViewHolder type.
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvTitle.setText(data.goods_name);
        holder1.tvCourseName.setText(data.course_name);
        holder1.tvCourseDate.setText(data.class_time);
        holder1.tvCourseLocation.setText(data.campus_address);
        holder1.tvTimeTable.setText(data.start_end_time);
        // mall_cost is a format string, and total_amount fills its placeholder.
        holder1.tvPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.total_amount));
        // Each bind replaces the previous listener, so a recycled row always buys the Renewal it
        // is currently showing. With no listener set, a tap does nothing.
        holder1.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyCourse != null) {
                    buyCourse.onBuy(data);
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerAdapter<RollRenewalResponse.ResultBean.Renewal>.Holder {

        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvTimeTable)
        TextView tvTimeTable;
        @Bind(R.id.tvCourseLocation)
        TextView tvCourseLocation;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.login)
        BLButton login;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs AHandAdapter$ViewHolder$$ViewBinder to fill the annotated
            // fields from itemView.
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Receives the Renewal of the row whose button was tapped.
     */
    public interface OnBuyCourse {
        void onBuy(RollRenewalResponse.ResultBean.Renewal data);
    }
}
