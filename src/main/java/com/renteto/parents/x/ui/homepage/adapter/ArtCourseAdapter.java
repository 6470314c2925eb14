/*
 * Adapts a list of ArtCourse items to ArtCourseDetailVH rows through SimpleAdapter. The actions
 * object from the constructor is handed to every view holder it creates, and binding passes both
 * the item and its position to the holder.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ArtCourseDetailVH;

import java.util.List;

public class ArtCourseAdapter extends SimpleAdapter<MyArtCourseResponse.ResultBean.ArtCourseBean.ArtCourse, ArtCourseDetailVH> {

    private MyArtCourseAdapter.ArtCourseActions actions;


    public ArtCourseAdapter(List<MyArtCourseResponse.ResultBean.ArtCourseBean.ArtCourse> dataList, MyArtCourseAdapter.ArtCourseActions actions) {
        super(dataList);
        this.actions = actions;
    }

    @Override
    protected ArtCourseDetailVH createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with a null parent, so the row root is not attached when it is created. Every
        // holder shares the same actions object.
        return new ArtCourseDetailVH(inflater.inflate(R.layout.widget_art_course_detail, null), actions);
    }

    @Override
    protected void onBindViewHolder(ArtCourseDetailVH holder, int position) {
        // The holder receives the position along with the item, so the actions it triggers can
        // tell which row they came from.
        holder.bind(getItem(position), position);
    }


}
