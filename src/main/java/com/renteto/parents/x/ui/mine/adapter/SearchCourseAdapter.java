/*
 * Lists course search results grouped by CourseList, with one SearchCourseVH per group inflated
 * from widget_search_course_head. Each row receives its group, its position and the shared
 * OrderActions. Through those actions a row can report a course detail tap or either of two class
 * taps.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.SearchCourseVH;

import java.util.List;

public class SearchCourseAdapter extends SimpleAdapter<SearchCourseResponse.ResultBean.CourseList, SearchCourseVH> {
    /**
     * The same instance is handed to every row on bind.
     */
    private OrderActions actions;

    public SearchCourseAdapter(List<SearchCourseResponse.ResultBean.CourseList> dataList, OrderActions actions) {
        super(dataList);
        this.actions = actions;
    }

    @Override
    protected SearchCourseVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new SearchCourseVH(inflater.inflate(R.layout.widget_search_course_head, null));
    }

    @Override
    public void onBindViewHolder(SearchCourseVH viewHolder, int position) {
        viewHolder.bind(getItem(position), position, actions);
    }

    public void remove(String id) {

    }

    /**
     * A separate type from ParentOrdersAdapter.OrderActions despite the same name; here
     * onOrderDetail takes a single Course from a group rather than ids and a timeout.
     */
    public interface OrderActions {
        /**
         * 订单详情
         */
        void onOrderDetail(SearchCourseResponse.ResultBean.CourseList.Course bean);

        void onClassClickListener();

        void onShortClassClickListener();
    }
}
