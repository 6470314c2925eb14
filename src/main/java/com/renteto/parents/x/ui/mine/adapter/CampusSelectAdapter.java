/*
 * Shows campuses in a RecyclerView, one row per item with its name and address, and reports the
 * tapped row's campus to the listener given at construction. The constructor stores the caller's
 * list reference, so the caller's later changes to that list appear only after a notify call on
 * this adapter.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class CampusSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    /**
     * The constructor overwrites this empty default. The list passed in must not be null, because
     * getItemCount calls isEmpty on it.
     */
    private List<OtoCampusResponse.ResultBean.Campus> campus = new ArrayList<>();
    private OnCampusSelectListener onCampusSelectListener;

    public CampusSelectAdapter(Context context, List<OtoCampusResponse.ResultBean.Campus> campus, OnCampusSelectListener onCampusSelectListener) {
        this.context = context;
        this.campus = campus;
        this.onCampusSelectListener = onCampusSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_campus,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // item is final so the click listener captures this row's campus at bind time. Rebinding
        // the holder to another position replaces the listener.
        final OtoCampusResponse.ResultBean.Campus item = campus.get(position);
        viewHolder.campusName.setText(item.name);
        viewHolder.campusAddress.setText(item.address);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onCampusSelectListener.onCampusSelect(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives the same result as size(): an empty list returns 0 either way.
        return campus.isEmpty()?0:campus.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.campusName)
        TextView campusName;
        @Bind(R.id.campusAddress)
        TextView campusAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills campusName and campusAddress from their @Bind ids in
            // item_select_campus.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Called from a row's click listener, and so on the main thread, with the campus bound to that
     * row.
     */
    public interface OnCampusSelectListener{
        void onCampusSelect(OtoCampusResponse.ResultBean.Campus campus);
    }
}
