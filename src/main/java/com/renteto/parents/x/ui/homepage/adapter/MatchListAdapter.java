/*
 * Shows a list of match entries in a RecyclerView on top of BaseRecyclerAdapter, which supplies
 * the item for each position to onBind. onCreate inflates one row layout and wraps it in a
 * ViewHolder whose five text views ButterKnife fills in its constructor. onBind then writes the
 * match name, signup deadline, organizer, activity date range and signup fee into those views.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class MatchListAdapter extends BaseRecyclerAdapter<MatcheListResponse.ResultBean.DataBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, MatcheListResponse.ResultBean.DataBean item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(item.match_name);
        viewHolder.tvCourseName.setText("报名截止日期：" + item.signup_end_time);
        viewHolder.tvCourseLocation.setText("举办机构：" + item.organizers);
        viewHolder.tvRequire.setText("征报日期：" + item.activity_start_time + "至" + item.activity_end_time);
        // The fee is passed as the format argument of the mall_cost string resource, so its
        // wording and number format come from resources.
        viewHolder.tvPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, item.signup_amount));
    }

    class ViewHolder extends Holder {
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
}
