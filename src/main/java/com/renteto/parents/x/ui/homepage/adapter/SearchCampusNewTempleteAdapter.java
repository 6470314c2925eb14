/*
 * Renders campus search results into widget_campus_templete rows through BaseRecyclerAdapter's
 * onCreate and onBind. Each row shows the campus name, its address and a browse count formatted
 * from a string resource. Recommended campuses get the excellentCampus badge. The distance view is
 * shown only when a distance value is present.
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

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class SearchCampusNewTempleteAdapter extends BaseRecyclerAdapter<SearchCampusResponse.Result.Campus> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate( R.layout.widget_campus_templete, parent,false);
        return new CampusTempleteViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int RealPosition, SearchCampusResponse.Result.Campus data) {
        CampusTempleteViewHolder holder= (CampusTempleteViewHolder) h;
        holder.name.setText(data.name);
        // browse_number is passed to CPResourceUtil as the format argument of
        // text_campus_browse_number.
        holder.browserCounter.setText(CPResourceUtil.getString(ParentApplication.getContext(), R.string.text_campus_browse_number, data.browse_number));
        holder.address.setText(data.address);
        // Only the exact string "1" in is_recommend shows the badge; any other value, null
        // included, hides it.
        ViewUtils.setVisible(holder.excellentCampus, "1".equals(data.is_recommend));
        // Visibility is set in both branches because holders are recycled: a null or empty nearest
        // hides the distance view, and any other value shows it again.
        if (TextUtils.isEmpty(data.nearest)) {
            holder.distanceCounter.setVisibility(View.GONE);
        } else {
            holder.distanceCounter.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden, so the view always holds the formatted
        // value for the current item.
        holder.distanceCounter.setText(CPResourceUtil.getString(ParentApplication.getContext(), R.string.text_kilometer_ext, data.nearest));

    }

    /**
     * Holder with six views looked up by ButterKnife from the inflated row.
     */
    class CampusTempleteViewHolder extends BaseRecyclerAdapter.Holder{
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.distanceCounter)
        TextView distanceCounter;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.browserCounter)
        TextView browserCounter;
        @Bind(R.id.excellentCampus)
        ImageView excellentCampus;

        public CampusTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
