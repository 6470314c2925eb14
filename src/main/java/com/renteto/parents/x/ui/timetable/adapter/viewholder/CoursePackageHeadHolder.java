/*
 * Holds the header row of a course package list, finding the package name and time views once when
 * it is built. The adapter writes to these public fields directly.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class CoursePackageHeadHolder extends RecyclerView.ViewHolder {
    public TextView tv_course_package_name;
    public TextView tv_course_package_time;

    public CoursePackageHeadHolder(View headView) {
        super(headView);
        initHeadView(headView);
    }

    /**
     * A field stays null if the header layout lacks that id.
     */
    public void initHeadView(View headView) {
        tv_course_package_name = (TextView) headView.findViewById(R.id.tv_course_package_name);
        tv_course_package_time = (TextView) headView.findViewById(R.id.tv_course_package_time);
    }
}
