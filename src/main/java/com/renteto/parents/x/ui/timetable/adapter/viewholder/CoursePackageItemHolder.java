/*
 * Holds one course row in a course package list and finds all its text, image and layout views
 * once in the constructor. Later binds then reuse the cached fields instead of searching the view
 * tree again. The adapter reads and writes these public fields directly: lesson time and state,
 * title, address, time, two price texts, distance, sign-up count, the course image, the class-full
 * image and three more image badges.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

public class CoursePackageItemHolder extends RecyclerView.ViewHolder {
    public TextView tv_course_lesson_time;
    public TextView tv_lesson_state;
    public TextView tv_course_item_title;
    public TextView tv_course_item_address;
    public TextView tv_course_item_time;
    public TextView tv_course_price_item;
    public TextView tv_course_price_school_item;
    public TextView tv_distance_from;
    public ImageView iv_course_item;
    public LinearLayout ll_course_item;
    public TextView tv_course_sign_count_item;
    public ImageView ivClassFull;
    /**
     * These three are ImageViews despite the tv_ prefix, and they are cast to ImageView below.
     */
    public ImageView tv_moment_quit, tv_moment_join, tv_free_listen;

    public CoursePackageItemHolder(View bodyView) {
        super(bodyView);
        initHeadView(bodyView);
    }

    /**
     * Every id must exist in the row layout with a matching view type, or the field is null or the
     * cast throws ClassCastException.
     */
    public void initHeadView(View viewBody) {
        ivClassFull = (ImageView) viewBody.findViewById(R.id.ivClassFull);
        tv_course_lesson_time = (TextView) viewBody.findViewById(R.id.tv_course_lesson_time);
        tv_lesson_state = (TextView) viewBody.findViewById(R.id.tv_lesson_state);
        tv_course_item_title = (TextView) viewBody.findViewById(R.id.tv_course_item_title);
        tv_course_item_address = (TextView) viewBody.findViewById(R.id.tv_course_item_address);
        tv_course_item_time = (TextView) viewBody.findViewById(R.id.tv_course_item_time);
        tv_course_price_item = (TextView) viewBody.findViewById(R.id.tv_course_price_item);
        tv_course_price_school_item = (TextView) viewBody.findViewById(R.id.tv_course_price_school_item);
        tv_distance_from = (TextView) viewBody.findViewById(R.id.tv_distance_from);
        iv_course_item = (ImageView) viewBody.findViewById(R.id.iv_course_item);
        ll_course_item = (LinearLayout) viewBody.findViewById(R.id.ll_course_item);
        tv_course_sign_count_item = (TextView) viewBody.findViewById(R.id.tv_course_sign_count_item);
        // The three casts here fail at runtime unless the layout declares these ids as image
        // views.
        tv_moment_quit = (ImageView) viewBody.findViewById(R.id.tv_moment_quit);
        tv_moment_join = (ImageView) viewBody.findViewById(R.id.tv_moment_join);
        tv_free_listen = (ImageView) viewBody.findViewById(R.id.tv_free_listen);

    }
}
