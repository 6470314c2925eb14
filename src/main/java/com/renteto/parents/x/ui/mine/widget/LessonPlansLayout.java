/*
 * Custom layout that summarises a list of attendance entries: start and end times, lesson count,
 * total lesson duration, and a list of the entries backed by OrderLessonPlansAdapter. The
 * constructors chain to the three-argument one, which inflates the base info layout into this view
 * and binds its children. renderLessonPlans then fills them in one pass. A ConfirmLessonDelegate
 * can be stored through its setter.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Attendance;
import com.renteto.parents.x.api.result.ChildCourseResult;
import com.renteto.parents.x.ui.mine.widget.adapter.OrderLessonPlansAdapter;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.widget.FixedListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LessonPlansLayout extends LinearLayout {
    @Bind(R.id.lessonPlansList)
    FixedListView lessonPlansList;
    @Bind(R.id.totalLessons)
    TextView totalLessons;
    @Bind(R.id.totalLessonTimes)
    TextView totalLessonTimes;
    @Bind(R.id.lessonOpenDate)
    TextView lessonOpenDate;
    @Bind(R.id.lessonEndDate)
    TextView lessonEndDate;
    private ConfirmLessonDelegate confirmLessonDelegate;

    public interface ConfirmLessonDelegate {
        void onConfirmLesson(ChildCourseResult.ChildCourses.ChildCourse.LessonsEntity lessons);
    }

    public LessonPlansLayout(Context context) {
        this(context, null);
    }

    public LessonPlansLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation attaches the layout to this view before ButterKnife.bind, so the bound ids must be
     * inside that layout.
     */
    public LessonPlansLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_lesson_base_info, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }


    public void renderLessonPlans(List<Attendance> lessonPlans, String orderId, boolean isAttendInfo) {
        // Empty or null input hides the whole layout unless isAttendInfo is true. In that case it
        // renders an empty list: a count of 0 and zero hours and minutes, with the dates left
        // unchanged.
        if ((lessonPlans == null || lessonPlans.size() == 0) && !isAttendInfo) {
            setVisibility(GONE);
            return;
        }
        if (lessonPlans == null) {
            lessonPlans = new ArrayList<>();
        }
        Attendance first = lessonPlans.isEmpty() ? null : lessonPlans.get(0);
        if (first != null && first.getClass_time() != null) {
            // Each class_time is a start-end pair split on the hyphen; the first entry supplies
            // the opening time and the last entry the closing time, each joined to its own
            // open_date.
            lessonOpenDate.setText(first.getOpen_date() + " " + first.getClass_time().split("-")[0]);
        }
        Attendance last = lessonPlans.isEmpty() ? null : lessonPlans.get(lessonPlans.size() - 1);
        if (last != null && !TextUtils.isEmpty(last.getClass_time())) {
            lessonEndDate.setText(last.getOpen_date() + " " + last.getClass_time().split("-")[1]);
        }
        totalLessons.setText("共" + lessonPlans.size() + "课时");

        float totalMillisecond = 0.0f;
        List<Attendance> attendances = new ArrayList<>();
        for (Attendance plans : lessonPlans) {
            if (!TextUtils.isEmpty(plans.getClass_time())) {
                String openTime = plans.getClass_time().split("-")[0];
                String endTime = plans.getClass_time().split("-")[1];
                // Both times are parsed on the same open_date with hour and minute, so an entry's
                // duration is end minus start within that day.
                Date start = DateFormatter.format(plans.getOpen_date() + " " + openTime, DateFormatter.Formatter.yyyy_MM_dd__HH___mm);
                Date end = DateFormatter.format(plans.getOpen_date() + " " + endTime, DateFormatter.Formatter.yyyy_MM_dd__HH___mm);
                totalMillisecond += (float) (end.getTime() - start.getTime());
            }
            attendances.add(plans);
        }
        // The cast binds to totalMillisecond before the divisions, so they are integer steps. For
        // example, 5,400,000 ms gives 5400 s and hour 1, then minute (5400 − 3600) / 60 = 30,
        // shown as 1小时30分.
        int hour = (int) totalMillisecond / 1000 / 60 / 60;
        int minute = (int) ((totalMillisecond / 1000 - (hour * 60 * 60)) / 60);
        totalLessonTimes.setText(hour + "小时" + minute + "分");

        // A new adapter is set on every call, holding all entries, including those without a
        // class_time.
        lessonPlansList.setAdapter(new OrderLessonPlansAdapter(attendances, orderId));
    }

    private void initViews() {
        lessonPlansList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void setConfirmLessonDelegate(ConfirmLessonDelegate confirmLessonDelegate) {
        this.confirmLessonDelegate = confirmLessonDelegate;
    }
}
