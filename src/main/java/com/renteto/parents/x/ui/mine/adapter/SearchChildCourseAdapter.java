/*
 * Lists the individual courses of one search result group, inflating widget_child_search_course
 * per row and letting SearchChildCourseVH bind each Course with its position. Its element type is
 * the Course nested in CourseList, which is the group type SearchCourseAdapter shows.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.SearchChildCourseVH;

import java.util.List;

public class SearchChildCourseAdapter extends SimpleAdapter<SearchCourseResponse.ResultBean.CourseList.Course,SearchChildCourseVH> {

    public SearchChildCourseAdapter(List<SearchCourseResponse.ResultBean.CourseList.Course> dataList) {
        super(dataList);
    }

    @Override
    protected SearchChildCourseVH createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the row's root are not applied.
        return new SearchChildCourseVH(inflater.inflate(R.layout.widget_child_search_course,null));
    }

    @Override
    protected void onBindViewHolder(SearchChildCourseVH viewHolder, int position) {
        viewHolder.bind(getItem(position),position);
    }

}
