/*
 * Shows one group of course search results, either yearly or short-term, with its courses in a
 * nested FixedListView through SearchChildCourseAdapter. The three-argument bind fills the views
 * first, then stores OrderActions and attaches the listeners. The "more" link routes by group
 * type, and tapping a course passes the matching class_list entry to onOrderDetail.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.SearchChildCourseAdapter;
import com.renteto.parents.x.ui.mine.adapter.SearchCourseAdapter;
import com.renteto.parents.x.widget.FixedListView;

public class SearchCourseVH extends SimpleViewHolder<SearchCourseResponse.ResultBean.CourseList> {
    private static final String TAG = SearchCourseVH.class.getSimpleName();
    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.more)
    TextView more;

    private SearchChildCourseAdapter subOrdersAdapter;

    private SearchCourseAdapter.OrderActions action;


    public SearchCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SearchCourseResponse.ResultBean.CourseList courseList, int position) {
        // A type of 1 gives "常年课程"; any other value, 2 or anything else, gives "短期课程".
        String title = 1 == courseList.type ? "常年课程" : "短期课程";
        createTime.setText(title);
        // As in the other holders, the adapter is reused and refreshed on M and below and rebuilt
        // on every bind above M.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            if (subOrdersAdapter == null) {
                subOrdersAdapter = new SearchChildCourseAdapter(courseList.class_list);
                orders.setAdapter(subOrdersAdapter);
            } else {
                subOrdersAdapter.refresh(courseList.class_list);
            }
        } else {
            subOrdersAdapter = new SearchChildCourseAdapter(courseList.class_list);
            orders.setAdapter(subOrdersAdapter);
        }
    }

    public void bind(final SearchCourseResponse.ResultBean.CourseList courseList, int position, final SearchCourseAdapter.OrderActions actions) {
        bind(courseList, position);
        this.action = actions;
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 and 2 each have their own callback; for any other type the tap does
                // nothing, even though the title reads short-term.
                if (1 == courseList.type) {
                    actions.onClassClickListener();
                } else if (2 == courseList.type) {
                    actions.onShortClassClickListener();
                }
            }
        });
        // List positions map one-to-one onto class_list because the adapter was built from it, so
        // tapping the third row passes class_list.get(2). The action field is read at tap time.
        orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                action.onOrderDetail(courseList.class_list.get(position));
            }
        });

    }

}
