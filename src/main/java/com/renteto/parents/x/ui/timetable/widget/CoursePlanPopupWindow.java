/*
 * A popup that lists a course's lesson plans under a header with the lesson count and minutes,
 * plus an ok button that closes it. setTimePlans stores the plans in a new CoursePlanAdapter and
 * fills the header, so it depends on the views that onViewCreated looks up and must run before
 * showAtLocation. On the first show, showAtLocation attaches the adapter, sizes the list to its
 * rows (capped at half the screen height) and sets the window height to list plus header plus
 * button. Showing dims the activity, and the dismiss listener set in otherAttrs restores it.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.CoursePlanAdapter;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.FixedListView;

import java.util.List;

public class CoursePlanPopupWindow extends BasePopupWindow {
    private TextView lessonPlanCounter;
    private FixedListView lessonPlans;
    private TextView ok;
    private CoursePlanAdapter plansAdapter;
    private GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutesBean;

    public CoursePlanPopupWindow(Activity context) {
        super(context);
    }

    @Override
    protected int getWindowWidth() {
        // Multiplying before dividing keeps integer precision; a 1080 px wide screen gives 1080 *
        // 50 / 72 = 750 px.
        return Utils.getWidth(baseActivity) * 50 / 72;
    }

    @Override
    protected int getWindowHeight() {
        // This is only the starting height; showAtLocation replaces it with a measured pixel
        // height on first show.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_lesson_time_plan;
    }

    @Override
    protected void onViewCreated(View view) {
        lessonPlanCounter = (TextView) view.findViewById(R.id.lessonPlanCounter);
        lessonPlans = (FixedListView) view.findViewById(R.id.lessonPlans);
        ok = (TextView) view.findViewById(R.id.ok);
        // The ok button only closes the popup; the dismiss listener then undims the activity.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoursePlanPopupWindow.this.dismiss();
            }
        });
    }

    public void setTimePlans(List<GoodsDetailResponse.Result.LessonPlan> timePlans, GoodsDetailResponse.Result.LessonsMinutesBean lessonsMin) {
        this.lessonsMinutesBean = lessonsMin;
        plansAdapter = new CoursePlanAdapter(timePlans);
        // The header is filled only for a non-empty list, and in that case lessonsMin must not be
        // null.
        if (timePlans != null && timePlans.size() != 0) {
            for (GoodsDetailResponse.Result.LessonPlan plan : timePlans) {
                DataConverter.toInt(plan.minutes);
            }
            String lessonsCount = lessonsMin.lessons_count;
            String minutesDes = lessonsMin.minutes;
            lessonPlanCounter.setText("课程安排 (" + lessonsCount + ",  " + minutesDes + ")");
        }
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // Dismissing the window calls Utils.becomeNormal, which pairs with the Utils.becomeDark
        // call made on every show.
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(CoursePlanPopupWindow.this.baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is attached and the height computed only on the first show, so plans set
        // after that are not re-measured.
        if (lessonPlans.getAdapter() == null) {
            lessonPlans.setAdapter(plansAdapter);

            int fitListViewHeight = ViewUtils.getAbsListViewHeight(lessonPlans, lessonPlans.getCount(), 0);
            // The list is capped at half the screen; on a 2000 px tall screen, a 1400 px list is
            // cut to 1000 px and scrolls.
            if (fitListViewHeight > Utils.getHeight(baseActivity) / 2) {
                fitListViewHeight = Utils.getHeight(baseActivity) / 2;
            }
            ViewGroup.LayoutParams params = lessonPlans.getLayoutParams();
            params.height = fitListViewHeight;
            lessonPlans.setLayoutParams(params);


            // An UNSPECIFIED measure gives the header and button their natural heights, which are
            // needed before any layout pass has run.
            lessonPlanCounter.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ok.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int h = fitListViewHeight + lessonPlanCounter.getMeasuredHeight() + ok.getMeasuredHeight();
            // The final height covers the list, header and button, and update() applies the new
            // size to the window.
            setHeight(h);
            update();
        }
        Utils.becomeDark(baseActivity, 0.5f);
        // The window is placed by gravity alone, because the x and y arguments are replaced by 0.
        super.showAtLocation(parent, gravity, 0, 0);
    }

}
