/*
 * Shows a campus's goods as a RecyclerView list, binding each goods entry into a CampusCourseVH
 * built from widget_campus_course. A tap on a row is reported to an optional callback with the
 * tapped item and its position.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusCourseVH;

import java.util.List;

public class CampusCourseAdapter extends SimpleRVAdapter<GoodsResponse.Result.Goods,CampusCourseVH> {
    private static final String TAG = "CampusCourseAdapter";
    private OnItemClickCallback onItemClickCallback;

    public CampusCourseAdapter(List<GoodsResponse.Result.Goods> datas, OnItemClickCallback onItemClickCallback) {
        super(datas);
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public CampusCourseVH onCreateViewHolder(LayoutInflater inflater, int viewType) {
        return new CampusCourseVH(inflater.inflate(R.layout.widget_campus_course,null));
    }

    @Override
    public void onBindViewHolder(CampusCourseVH vh, final int position) {
        vh.bind(getItem(position),position,true);
        // A new listener is set on each bind so that it captures this bind's position; a null
        // callback makes taps do nothing.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickCallback != null){
                    onItemClickCallback.onItemClicked(getItem(position),position);
                }

            }
        });
    }
}
