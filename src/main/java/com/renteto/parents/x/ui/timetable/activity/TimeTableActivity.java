/*
 * Shows a month calendar with the selected child's courses for the chosen day, switching between a
 * logged-in and a logged-out layout. `initViews`, run from `onViewCreated`, labels the weekday
 * header, links the course list's scroll to a vertical shift of the calendar, and hooks calendar
 * callbacks that ask the TimeTablePresenter for a day's courses or a month's marked dates.
 * `onResume` picks the mode from `RenteToParent.hasLogined`, and `isLoginStatus` makes the initial
 * loads run once per logged-in period. The presenter answers through the TimeTableView methods
 * below. `selectedChild`, `selectedDate` and `current_month` feed every load, and child picks come
 * back in `onActivityResult`.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenGhostActivity;
import com.renteto.parents.x.ui.callback.RefreshLoginStatusCallback;
import com.renteto.parents.x.ui.callback.StatusBarController;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.adapter.ExpandableChildTimeTableAdapter;
import com.renteto.parents.x.ui.timetable.presenter.TimeTablePresenter;
import com.renteto.parents.x.ui.timetable.view.TimeTableView;
import com.renteto.parents.x.ui.timetable.widget.CalendarContainer;
import com.renteto.parents.x.ui.timetable.widget.ScrollableHelper;
import com.renteto.parents.x.ui.timetable.widget.ScrollableLayout;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.x.widget.squareup.timessquare.MonthCellDescriptor;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class TimeTableActivity extends BaseMvpActivity<TimeTableView,TimeTablePresenter> implements TimeTableView,StatusBarController,ScrollableHelper.ScrollableContainer, RefreshLoginStatusCallback {
    public static final String TAG = TimeTableActivity.class.getSimpleName();
    @Bind(R.id.calendarContainer)
    CalendarContainer calendarContainer;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    TextView register;
    @Bind(R.id.loginPanel)
    LinearLayout loginPanel;
    @Bind(R.id.timeTablesContainer)
    FrameLayout timeTablesContainer;
    @Bind(R.id.currentDate)
    TextView currentDate;
    @Bind(R.id.weeks)
    CalendarRowView weeks;
    @Bind(R.id.scroller)
    ScrollableLayout scroller;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.childTimeTable)
    ExpandableListView childTimeTable;
    @Bind(R.id.noTimeTableTip)
    TextView noTimeTableTip;
    @Bind(R.id.currentChild)
    TextView currentChild;
    @Bind(R.id.childSelector)
    View childSelector;
    /**
     * Grid row of the selected day, which sets how far the calendar shifts on scroll; it is set to
     * today's row after layout and updated on each tap on a day cell.
     */
    private int selectedRow = 0;
    private  ExpandableChildTimeTableAdapter childTimeTableAdapter;
    private StudentsResponse.Student selectedChild;
    private String current_month;//当前查看的月份
    private Date selectedDate = new Date();//当前选中的日期，默认是今天
    private boolean inited = false;
    /**
     * True once the initial month and day loads have run for the current login; `onResume` resets
     * it to false while logged out.
     */
    private boolean isLoginStatus = false;

    /**
     * Starts the screen whether or not the user is logged in; logged-out users see the login panel
     * instead.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, TimeTableActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        weeks.setIsHeaderRow(true);
        SimpleDateFormat ft = new SimpleDateFormat(getString(R.string.day_name_format),Locale.getDefault());
        Calendar today = Calendar.getInstance();
        currentDate.setText(CalendarContainer.sdf.format(today.getTime()));
        current_month = CalendarContainer.sdfNT.format(today.getTime());
        // A lenient Calendar resolves out-of-range weekdays: in a Monday-first locale
        // `firstDayOfWeek` is 2, the offsets give 2 to 8, and 8 becomes Sunday, so the seven
        // labels follow the locale's week order. The loop needs at least seven TextView children
        // in `weeks`.
        final int firstDayOfWeek = today.getFirstDayOfWeek();
        for (int offset = 0; offset < 7; offset++) {
            today.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + offset);
            final TextView textView = (TextView) weeks.getChildAt(offset);
            textView.setText(ft.format(today.getTime()));
        }


        scroller.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                float percent = ((float) currentY);
                // The calendar shifts by currentY × (5 − selectedRow) × 0.2; with row 2 and
                // currentY 100 that is 60 pixels, while row 5 gives 0, so the lower the selected
                // row, the less the calendar moves.
                int translateY = (int) (percent * (float)((5-selectedRow) * 0.2));
                ViewHelper.setTranslationY(calendarContainer, translateY);
                Log.i(TAG,String.format("currentY:%s,maxY/5:%s,translateY:%s",currentY,maxY/5,translateY));
            }
        });

        // The ScrollableLayout checks `getScrollableView`, which returns the course list, to
        // coordinate its own scrolling with the list's scrolling.
        scroller.getHelper().setCurrentScrollableContainer(this);

        calendarContainer.setDateSelectedDelegate(new CalendarContainer.DateSelectedDelegate() {
            @Override
            public void onDateSelected(View dayCell, Date date) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月dd日").format(date));
                // Only cells tagged with a MonthCellDescriptor update `selectedRow`; other cells
                // keep the previous row.
                if (dayCell.getTag() instanceof MonthCellDescriptor){
                    MonthCellDescriptor monthCellDescriptor = (MonthCellDescriptor) dayCell.getTag();
                    selectedRow = monthCellDescriptor.getRow();
                    Log.i(TAG,monthCellDescriptor.toString());
                }
                selectedDate = date;
                // The date is always remembered, but courses load only when logged in; a null
                // `selectedChild` is passed through, and the label shows all children in that
                // case.
                if (RenteToParent.hasLogined()) {
                    _presenter.loadTimeTable(selectedChild, selectedDate);
                }
            }
        });

        calendarContainer.setMonthSelectedDelegate(new CalendarContainer.MonthSelectedDelegate() {
            @Override
            public void onMonthSelected(Date date) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月").format(date));
                if (RenteToParent.hasLogined()) {
                    // `current_month` changes only while logged in, so a logged-out user's month
                    // paging leaves it at the month set in `initViews`.
                    current_month = new SimpleDateFormat("yyyy-MM").format(date);
                    _presenter.loadTimeTableOpenDate(selectedChild,current_month,date);
                }
            }
        });

        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeListener() {
            @Override
            public void onDisplayInfo(String dateInfo, String monthInfo) {
                // Only the date text is shown; `monthInfo` is not used.
                currentDate.setText(dateInfo);
            }
        });



        addViewSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the child picker with the current child; the choice comes back in
                // `onActivityResult`.
                MyChildrenGhostActivity.startForResultFrom(visitActivity(),true,selectedChild);
            }
        }));

        // Posted so that `getTodayRow` is read after the calendar has been laid out.
        calendarContainer.post(new Runnable() {
            @Override
            public void run() {
                selectedRow = calendarContainer.getTodayRow();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD
                && resultCode == Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS) {
            // Picking the same child id again returns without reloading. A null student sets the
            // selection to null and reloads for all children. The label is updated in `onResume`,
            // which runs after this result.
            if (data != null) {
                StudentsResponse.Student student = data.getParcelableExtra("SELECTED_CHILD");
                if (student!=null&&selectedChild!=null) {
                    if (student.id.equals(selectedChild.id)) {
                        return;
                    }
                }
                selectedChild =student;
                // Reloads the marked dates for the month being viewed (with no date), then the
                // courses for the selected day.
                _presenter.loadTimeTableOpenDate(selectedChild,current_month,null);
                _presenter.loadTimeTable(selectedChild,selectedDate);
            }
        }
    }

    @Override
    public void toUnLoginMode() {
        loginPanel.setVisibility(View.VISIBLE);
        childSelector.setVisibility(View.GONE);
        timeTablesContainer.setVisibility(View.GONE);
        // Passing null hands the adapter no courses, and clearing the marks removes the previous
        // user's dates from the calendar.
        displayChildTimeTable(null);
        clearMarkedTimeTable();
    }

    @Override
    public View getScrollableView() {
        return childTimeTable;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timetable;
    }

    @Override
    protected TimeTablePresenter createPresenter() {
        return new TimeTablePresenter();
    }


    /**
     * Paging buttons move the calendar one page. The login and register buttons open LoginActivity
     * with no return target (a first log-in by SMS code registers the parent).
     */
    @OnClick({R.id.prevPage,R.id.nextPage,R.id.login,R.id.register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextPage:
                calendarContainer.nextPage();
                break;
            case R.id.prevPage:
                calendarContainer.prevPage();
                break;
            case R.id.login:
            case R.id.register:
                LoginActivity.startFrom(visitActivity(),null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every logged-in resume the panels are switched and the child label is refreshed, but
        // the data loads only on the first resume of a login.
        if (RenteToParent.hasLogined()) {
            loginPanel.setVisibility(View.GONE);
            childSelector.setVisibility(View.VISIBLE);
            timeTablesContainer.setVisibility(View.VISIBLE);
            refreshSelectedChild();
            if (!isLoginStatus) {
                isLoginStatus = true;
                _presenter.loadTimeTableOpenDate(selectedChild,current_month,null);
                _presenter.loadTimeTable(selectedChild,selectedDate);
            }
        } else {
            toUnLoginMode();
            // Drops the child, so the next login starts with all children.
            selectedChild = null;
            isLoginStatus = false;
        }
    }


    @Override
    public void toDarkMode() {
        // The null check allows this to be called before the views are bound.
        if (null != statusBarPlaceHolder) {
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }

    @Override
    public void displayChildTimeTable(List<TimeTableResponse.ResultBean.TimeTableCourse> timeTable) {
        childTimeTable.setVisibility(View.VISIBLE);
        noTimeTableTip.setVisibility(View.GONE);
        // The adapter is created on the first call only. Later calls refresh its data and collapse
        // every group, so expansions from the previous day's list do not carry over.
        if (null == childTimeTableAdapter) {
            childTimeTableAdapter = new ExpandableChildTimeTableAdapter(timeTable).setOnItemClickListener(new ExpandableChildTimeTableAdapter.Actions() {
                @Override
                public void onBrowseCourse(TimeTableResponse.ResultBean.TimeTableCourse course) {

                }
            });
            childTimeTable.setAdapter(childTimeTableAdapter);
        } else {
            childTimeTableAdapter.refresh(timeTable);
            for (int i = 0; i < childTimeTableAdapter.getGroupCount(); i++) {
                childTimeTable.collapseGroup(i);
            }
        }
    }

    @Override
    public void displayEmptyTimeTableTip() {
        childTimeTable.setVisibility(View.GONE);
        noTimeTableTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearMarkedTimeTable() {
        calendarContainer.clearMarked();
    }

    @Override
    public void displayCalendarTimeTableMarks(Date monthDate, ArrayList<Calendar> date_list) {
        // Hands the month and the list of dates that have courses to the calendar for marking.
        calendarContainer.markDatesOfMonth(monthDate,date_list);
    }

    //刷新选中的孩子信息
    private void refreshSelectedChild() {
        if (null == selectedChild) {
            currentChild.setText(R.string.text_all_children);
        } else {
            currentChild.setText(selectedChild.name);
        }
    }
}
