/*
 * Shows the courses of one day from a date-keyed map passed in through the fragment's arguments,
 * listing them in a vertical RecyclerView or showing a tip view when that day has none. The map is
 * read once in onAttach, and the day comes from displayDate, which is set by
 * displaySelectedDateTimeTable(Date) or, if still unset, taken from DateBuffer on first display.
 * isInited records whether the views exist: a date set before the view is created is stored and
 * rendered only when onViewCreatedLazily runs, and onDestroyViewLay clears the flag again. Tapping
 * a course opens its details screen with its goods_id.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.DateBuffer;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.adapter.ChildTimeTableAdapter;
import com.renteto.parents.x.ui.timetable.adapter.TimeTableAdapter;
import com.renteto.parents.x.ui.timetable.presenter.ChildTimeTablePresenter;
import com.renteto.parents.x.ui.timetable.view.ChildTimeTableView;
import com.renteto.parents.x.ui.timetable.widget.ScrollableHelper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChildTimeTableFragment extends BaseMvpLazyFragment<ChildTimeTableView, ChildTimeTablePresenter> implements ChildTimeTableView, ScrollableHelper.ScrollableContainer {
    /**
     * Keys are matched against dates formatted with the yyyy-MM-dd pattern held in format, so only
     * keys written in that same pattern are ever found.
     */
    private Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> timeTables;
    @Bind(R.id.noTimeTableTip)
    TextView noTimeTableTip;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    private ChildTimeTableAdapter timeTableAdapter;
    private Date displayDate = null;
    /**
     * True only between onViewCreatedLazily and onDestroyViewLay, so the public display call never
     * touches views that are not bound.
     */
    private boolean isInited = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null inner map is replaced by an empty HashMap, so later lookups return null instead
        // of failing, and that null shows the tip view.
        timeTables = ((TimeTableAdapter.SerializableMap) getArguments().getSerializable("CHILD_TIME_TABLE")).getMap();
        if(timeTables==null){
            timeTables = new HashMap<>();
        }
        _presenter=new ChildTimeTablePresenter();
    }

    @Override
    protected ChildTimeTablePresenter createPresenter() {
        return new ChildTimeTablePresenter();
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // The layout manager is set before any adapter is attached in
        // displaySelectedDateTimeTable, so the rows can be laid out once data arrives.
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        displaySelectedDateTimeTable();
        // Set after the first render, so that from now on displaySelectedDateTimeTable(Date)
        // redraws at once.
        isInited = true;
    }

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    private void displaySelectedDateTimeTable() {
        ArrayList<TimeTableResponse.ResultBean.TimeTableCourse> courses = timeTables.get(getDisplayFormattedDate());
        // A missing key and an empty list are treated alike, and both show the tip instead of the
        // list.
        if (courses == null || courses.size() == 0) {
            swipeTarget.setVisibility(View.GONE);
            noTimeTableTip.setVisibility(View.VISIBLE);
        } else {
            noTimeTableTip.setVisibility(View.GONE);
            swipeTarget.setVisibility(View.VISIBLE);
            // The adapter and its click listener are created once and then reused, so a later day
            // only swaps its list in through refresh.
            if (timeTableAdapter == null) {
                timeTableAdapter = new ChildTimeTableAdapter(courses);
                timeTableAdapter.setOnItemClickListener(new ChildTimeTableAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position, long itemId) {
                        // The item is read from the adapter at click time, so it reflects the list
                        // passed by the latest refresh.
                        TimeTableResponse.ResultBean.TimeTableCourse courseBean = timeTableAdapter.getItem(position);
                        CourseDetailsActivity.startFrom(ChildTimeTableFragment.this, courseBean.goods_id);
                    }
                });
            } else {
                timeTableAdapter.refresh(courses);
            }
            // The adapter is attached only once, because it stays set on the RecyclerView even
            // while the list is GONE.
            if (swipeTarget.getAdapter()==null) {
                swipeTarget.setAdapter(timeTableAdapter);
            }
        }

    }

    @Override
    public void displaySelectedDateTimeTable(Date date) {
        // The date is stored even before the view exists, so the first lazy render uses it instead
        // of the DateBuffer date.
        this.displayDate = date;
        if (isInited) {
            displaySelectedDateTimeTable();
        }
    }

    private String getDisplayFormattedDate() {
        // The DateBuffer date is cached in displayDate, so later renders keep using it unless a
        // new date is set.
        if (displayDate == null) displayDate = DateBuffer.get().getDate();
        return format.format(displayDate);
    }

    public View getScrollableView() {
        return swipeTarget;
    }

    @Override
    public void onDestroyViewLay() {
        super.onDestroyViewLay();
        // With the flag cleared, later date changes only store the date until the view is built
        // again.
        isInited = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_childtimetable;
    }
}
