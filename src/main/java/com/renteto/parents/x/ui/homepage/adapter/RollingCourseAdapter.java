/*
 * Fills item_rolling_course rows with rolling course entries through the BaseRecyclerAdapter hooks
 * onCreate and onBind. Each bind loads the course image with Glide and falls back to oto_default
 * when the load fails. It then writes the course name, campus name, distance text and unit price
 * straight from the response fields, without formatting.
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

import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class RollingCourseAdapter extends BaseRecyclerAdapter<RollingCourseListResponse.ResultBean.RollingCourse> {



    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rolling_course, parent, false);
        return new RollingViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, RollingCourseListResponse.ResultBean.RollingCourse data) {
        RollingViewHolder recommendVh = (RollingViewHolder) holder;
        // course_imgs is passed to GlideUtil as the image source as it is. Only an error image is
        // configured, not a placeholder.
        GlideUtil.load(ParentApplication.getContext(),data.course_imgs,recommendVh.image,new RequestOptions().error(R.mipmap.oto_default));
        recommendVh.title.setText(data.course_name);
        recommendVh.address.setText(data.campus_name);
        // nearest is shown as received, whereas SearchCampusNewTempleteAdapter wraps its distance
        // in a kilometre string resource.
        recommendVh.distanceCounter.setText(data.nearest);
        recommendVh.jie.setText(data.unit_price);

    }

    /**
     * Holder with five views bound by ButterKnife from the inflated row.
     */
    class RollingViewHolder extends BaseRecyclerAdapter.Holder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.distanceCounter)
        TextView distanceCounter;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.jie)
        TextView jie;

        public RollingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
