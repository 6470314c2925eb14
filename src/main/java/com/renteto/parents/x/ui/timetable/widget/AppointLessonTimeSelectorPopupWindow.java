/*
 * Popup that lists lesson plans for picking a date or a time, depending on the SelectorType given
 * at construction. setLessons builds or refreshes the list adapter. showAtLocation attaches the
 * adapter on first show and applies Utils.becomeDark to the activity. Each tap highlights its row
 * and passes the chosen LessonPlan to the date or time delegate. Any dismissal calls
 * Utils.becomeNormal.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorAdapter;
import com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class AppointLessonTimeSelectorPopupWindow extends BasePopupWindow {

    @Bind(R.id.lessonPlanCounter)
    TextView lessonPlanCounter;
    @Bind(R.id.lessonPlans)
    ListView lessonPlans;
    @Bind(R.id.ok)
    TextView ok;

    private DateSelectedDelegate dateSelectedDelegate;
    private TimeSelectedDelegate timeSelectedDelegate;

    private LessonTimeSelectorAdapter timeSelectorAdapter;

    /**
     * Decides which delegate a tap reaches, and is also handed to the adapter.
     */
    private LessonTimeSelectorViewHolder.SelectorType type;

    public AppointLessonTimeSelectorPopupWindow(Activity context, LessonTimeSelectorViewHolder.SelectorType type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getWindowWidth() {
        // Width is 23/36 of the screen width, and height is 28/23 of that width; with integer
        // division a 1080-pixel-wide screen gives 690 by 840.
        return Utils.getWidth(baseActivity) * 23 / 36;
    }

    @Override
    protected int getWindowHeight() {
        return getWindowWidth() * 28 / 23;
    }

    @Override
    protected void onViewCreated(View windowView) {
        ButterKnife.bind(this, windowView);
        lessonPlans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is highlighted before the delegate runs. The delegate matching type must
                // already be set, because it is called without a null check.
                timeSelectorAdapter.refreshSelectItem(position);
                switch (type) {
                    case Date:
                        dateSelectedDelegate.onDateSelected((GoodsDetailResponse.Result.LessonPlan) parent.getAdapter().getItem(position));
                        break;
                    case Time:
                        timeSelectedDelegate.onTimeSelected((GoodsDetailResponse.Result.LessonPlan) parent.getAdapter().getItem(position));
                        break;
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selections are already reported on each tap, so ok only closes the popup.
                dismiss();
            }
        });
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        this.setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, not just via ok, pairing with the Utils.becomeDark call
                // in showAtLocation.
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    public void setDateSelectedDelegate(DateSelectedDelegate dateSelectedDelegate) {
        this.dateSelectedDelegate = dateSelectedDelegate;
    }

    public void setTimeSelectedDelegate(TimeSelectedDelegate timeSelectedDelegate) {
        this.timeSelectedDelegate = timeSelectedDelegate;
    }

    /**
     * Must run before the first showAtLocation, which is where the adapter gets attached; later
     * calls refresh the same adapter's data in place.
     */
    public void setLessons(List<GoodsDetailResponse.Result.LessonPlan> lessons) {
        if (timeSelectorAdapter == null) {
            timeSelectorAdapter = new LessonTimeSelectorAdapter(lessons, type);
        } else {
            timeSelectorAdapter.refresh(lessons);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Attached only once; if setLessons has not run yet, the adapter is still null and
        // attaching is retried on the next show.
        if (lessonPlans.getAdapter() == null) {
            lessonPlans.setAdapter(timeSelectorAdapter);
        }
        super.showAtLocation(parent, gravity, x, y);
        Utils.becomeDark(baseActivity, 0.5f);
    }

    public interface DateSelectedDelegate {
        /**
         * Receives the tapped LessonPlan when type is Date.
         */
        void onDateSelected(GoodsDetailResponse.Result.LessonPlan lessonPlan);
    }

    public interface TimeSelectedDelegate {
        /**
         * Receives the tapped LessonPlan when type is Time.
         */
        void onTimeSelected(GoodsDetailResponse.Result.LessonPlan lessonPlan);
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_appoint_time_selector;
    }
}
