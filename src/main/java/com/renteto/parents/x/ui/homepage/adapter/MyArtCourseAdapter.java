/*
 * Shows art course packages in a list through SimpleAdapter, which holds the data and supplies
 * getItem. Each ArtCourseVH receives the ArtCourseActions callback when it is built and again on
 * every bind, and the callback takes an order id and a student code.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ArtCourseVH;

import java.util.List;

public class MyArtCourseAdapter extends SimpleAdapter<MyArtCourseResponse.ResultBean.ArtCourseBean,ArtCourseVH> {
    private ArtCourseActions actions;

    public MyArtCourseAdapter(List<MyArtCourseResponse.ResultBean.ArtCourseBean> datas,ArtCourseActions artCourseActions) {
        super(datas);
        this.actions=artCourseActions;

    }

    @Override
    protected ArtCourseVH createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with a null parent, so the layout root's params from the XML are not applied.
        View view =inflater.inflate(R.layout.widget_my_artcourse_package,null);
        return new ArtCourseVH(view,actions);
    }

    @Override
    protected void onBindViewHolder(ArtCourseVH holder, int position) {
        holder.bind(getItem(position),position,actions);
    }

    public interface ArtCourseActions{
        void onOrderDetail(String orderId,String studentCode);
    }
}
