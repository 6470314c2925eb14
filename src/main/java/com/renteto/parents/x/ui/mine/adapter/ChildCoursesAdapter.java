/*
 * Lists course entries through the shared SimpleAdapter base, which supplies getItem, getCount and
 * dataList, and leaves filling each row to ChildCourseVH. Every row has a comment view and an
 * attendance view. Clicking either forwards the row's course to the optional Callback. contains
 * lets callers check whether an order id is already in the list.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ChildCourseVH;

import java.util.List;

public class ChildCoursesAdapter extends SimpleAdapter<StudentCourseResponse.Result.CourseDetail
        , ChildCourseVH> {


    /**
     * May be null, in which case the comment and attendance clicks do nothing.
     */
    private Callback callback;



    public ChildCoursesAdapter(List<StudentCourseResponse.Result.CourseDetail> courseList,Callback callback) {
        super(courseList);
        this.callback = callback;
    }


    @Override
    protected ChildCourseVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new ChildCourseVH(inflater.inflate(R.layout.widget_child_course,null));
    }

    @Override
    protected void onBindViewHolder(ChildCourseVH vh, final int position) {
        vh.bind(getItem(position),position);

        // position is captured as final, so a click looks up whatever item sits at that index when
        // the click happens.
        vh.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    callback.onComment(getItem(position));
                }
            }
        });

        vh.attendanceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    callback.onAttendance(getItem(position));
                }
            }
        });
    }

    /**
     * Does a linear scan over dataList comparing order_id. A null orderId or an empty list returns
     * false before scanning. Example: for order ids "A" and "B", contains("B") returns true on the
     * second comparison.
     */
    public boolean contains(String orderId){

        if (orderId == null){

            return false;
        }

        if (getCount() == 0){
            return false;
        }

        for (StudentCourseResponse.Result.CourseDetail courseBean:dataList){
            // equals is called on the argument, so a course whose order_id is null simply does not
            // match.
            if (orderId.equals(courseBean.order_id)){
                return true;
            }
        }

        return false;
    }



    public interface Callback{

        void onComment(StudentCourseResponse.Result.CourseDetail courseBean);

        void onAttendance(StudentCourseResponse.Result.CourseDetail courseBean);
    }
}
