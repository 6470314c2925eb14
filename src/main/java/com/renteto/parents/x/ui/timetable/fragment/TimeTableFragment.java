/*
 * Shows a child's course timetable under a month calendar, switching between a login prompt and
 * the timetable depending on whether the user is logged in. Lifecycle callbacks, the calendar's
 * date and month delegates, the child picker result and visibility hints all feed the selected
 * child, month and date into the presenter's two loads. The presenter answers through the
 * TimeTableView display, mark and clear methods. initViews wires the week header, the calendar
 * delegates and the scroll coupling once the view exists, and onResume then picks the mode to
 * show.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * 功能描述:课表
 */

public class TimeTableFragment extends BaseMvpFragment<TimeTableView, TimeTablePresenter> implements TimeTableView, StatusBarController, ScrollableHelper.ScrollableContainer, RefreshLoginStatusCallback {

    public static final String TAG = "TimeTableFragment";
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
     * Becomes true after the first setUserVisibleHint call, so that first hint never triggers a
     * reload.
     */
    private boolean inited = false;
    /**
     * Marks that both loads for the current login have been issued; onResume clears it when logged
     * out, so the next login loads again.
     */
    private boolean isLoginStatus = false;
    /**
     * Row of the selected day in the month grid; it sets how far the calendar slides while the
     * course list scrolls.
     */
    private int selectedRow = 0;
    private Date selectedDate = new Date();
    /**
     * Month key passed to loadTimeTableOpenDate; onMonthSelected writes it in yyyy-MM form.
     */
    private String current_month;
    /**
     * Null means no particular child is chosen; the child label then shows the all-children text.
     */
    private StudentsResponse.Student selectedChild;
    private ExpandableChildTimeTableAdapter childTimeTableAdapter;

    @Override
    protected TimeTablePresenter createPresenter() {
        return new TimeTablePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timetable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void toDarkMode() {
        if (statusBarPlaceHolder != null) {
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RenteToParent.hasLogined()) {
            toLoginMode();
        } else {
            toUnLoginMode();
            // Dropping the child and the login flag makes a later login start fresh and issue both
            // loads.
            selectedChild = null;
            isLoginStatus = false;
        }
    }

    private void toLoginMode() {
        loginPanel.setVisibility(View.GONE);
        childSelector.setVisibility(View.VISIBLE);
        timeTablesContainer.setVisibility(View.VISIBLE);
        refreshSelectedChild();
        // The guard stops repeated resumes while logged in from reloading, while
        // refreshSelectedChild still runs on every resume to update the label.
        if (!isLoginStatus) {
            isLoginStatus = true;
            _presenter.loadTimeTableOpenDate(selectedChild, current_month, null);
            _presenter.loadTimeTable(selectedChild, selectedDate);
        }
    }

    @Override
    public void toUnLoginMode() {
        loginPanel.setVisibility(View.VISIBLE);
        childSelector.setVisibility(View.GONE);
        timeTablesContainer.setVisibility(View.GONE);
        // While logged out the course list is handed null and the calendar marks are cleared.
        displayChildTimeTable(null);
        clearMarkedTimeTable();
    }


    private void initViews() {
        weeks.setIsHeaderRow(true);
        // Week header: cell i gets the name of weekday firstDayOfWeek + i, formatted with the
        // localized day_name_format pattern, so the header starts on the locale's first day of the
        // week.
        SimpleDateFormat format = new SimpleDateFormat(getContext().getString(R.string.day_name_format), Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        current_month = CalendarContainer.sdfNT.format(calendar.getTime());
        currentDate.setText(CalendarContainer.sdf.format(calendar.getTime()));
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            ((TextView) weeks.getChildAt(i)).setText(format.format(calendar.getTime()));
        }

        scroller.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                //根据是第几行来改变总共的位移量
                int translationY = (int) (currentY * (float) ((5 - selectedRow) * 0.2));
                ViewHelper.setTranslationY(calendarContainer, translationY);
                Log.i(TAG, String.format("currentY:%s,maxY/5:%s,translateY:%s", currentY, maxY / 5, translationY));
            }
        });
        // Registers this fragment as the container, so the helper uses getScrollableView, the
        // course list, as the inner scrollable.
        scroller.getHelper().setCurrentScrollableContainer(this);
        calendarContainer.setDateSelectedDelegate(new CalendarContainer.DateSelectedDelegate() {
            @Override
            public void onDateSelected(View view, Date date) {
                Log.i(TAG, (new SimpleDateFormat("yyyy年MM月dd日")).format(date));
                // The row is only updated when the tapped cell carries a MonthCellDescriptor;
                // otherwise the previous row and its scroll factor stay.
                if (view.getTag() instanceof MonthCellDescriptor) {
                    MonthCellDescriptor descriptor = (MonthCellDescriptor) view.getTag();
                    selectedRow = descriptor.getRow();
                    Log.i(TAG, descriptor.toString());
                }
                // The date is kept even while logged out, so a later login or visibility reload
                // uses this day.
                selectedDate = date;
                if (RenteToParent.hasLogined()) {
                    _presenter.loadTimeTable(selectedChild, selectedDate);
                }
            }
        });
        calendarContainer.setMonthSelectedDelegate(new CalendarContainer.MonthSelectedDelegate() {
            @Override
            public void onMonthSelected(Date date) {
                Log.i(TAG, (new SimpleDateFormat("yyyy年MM月")).format(date));
                // Both the stored month and its load change only while logged in.
                if (RenteToParent.hasLogined()) {
                    current_month = (new SimpleDateFormat("yyyy-MM")).format(date);
                    _presenter.loadTimeTableOpenDate(selectedChild, current_month, date);
                }
            }
        });
        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeListener() {
            @Override
            public void onDisplayInfo(String month, String index) {
                currentDate.setText(month);
            }
        });
        // Opens the child picker for a result; the chosen child comes back through
        // onActivityResult.
        addViewSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MyChildrenGhostActivity.startForResultFrom(TimeTableFragment.this, true, selectedChild);
            }
        }));
        //加载完之后才有
        calendarContainer.post(new Runnable() {
            @Override
            public void run() {
                // Until this runs selectedRow stays 0, which gives the full scroll factor.
                selectedRow = calendarContainer.getTodayRow();
            }
        });
    }

    @Override
    public void displayChildTimeTable(List<TimeTableResponse.ResultBean.TimeTableCourse> timeTables) {
        // Showing the list and hiding the tip first undoes any earlier displayEmptyTimeTableTip.
        childTimeTable.setVisibility(View.VISIBLE);
        noTimeTableTip.setVisibility(View.GONE);
        // The adapter is created once; later calls refresh it and collapse every group, so groups
        // expanded for the previous date do not stay open.
        if (childTimeTableAdapter == null) {
            childTimeTableAdapter = new ExpandableChildTimeTableAdapter(timeTables).setOnItemClickListener(new ExpandableChildTimeTableAdapter.Actions() {
                @Override
                public void onBrowseCourse(TimeTableResponse.ResultBean.TimeTableCourse timeTable) {
                }
            });
            childTimeTable.setAdapter(childTimeTableAdapter);
        } else {
            childTimeTableAdapter.refresh(timeTables);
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
    public View getScrollableView() {
        return childTimeTable;
    }

    @Override
    public void displayCalendarTimeTableMarks(Date date, ArrayList<Calendar> timeTables) {
        // Passes the month's course dates to the calendar to mark them.
        calendarContainer.markDatesOfMonth(date, timeTables);
    }

    @OnClick({R.id.prevPage, R.id.nextPage, R.id.login, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prevPage:
                calendarContainer.prevPage();
                break;
            case R.id.nextPage:
                calendarContainer.nextPage();
                break;
            case R.id.login:
            // Login and register both open LoginActivity; onResume switches mode when the user
            // comes back logged in.
            case R.id.register:
                LoginActivity.startFrom(this, null);
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists only inited is updated; afterwards the whole view is hidden
        // whenever the page is not visible.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            // On the first hint inited is still false, so the first load comes from onResume; each
            // later hint that makes the page visible while logged in reloads for the current
            // child, month and date.
            if (isVisibleToUser && inited && RenteToParent.hasLogined()) {
                _presenter.loadTimeTableOpenDate(selectedChild, current_month, null);
                _presenter.loadTimeTable(selectedChild, selectedDate);
            }
        }
        inited = true;
    }

    @Override
    public void clearMarkedTimeTable() {
        calendarContainer.clearMarked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child-picker result that carries data is handled.
        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD
                && resultCode == Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS && data != null) {
            StudentsResponse.Student studentExtra = data.getParcelableExtra("SELECTED_CHILD");
            // Example: a returned child whose id equals selectedChild's causes no reload; a
            // different id or a null extra replaces selectedChild and reloads the month marks and
            // the day's courses. The label follows in toLoginMode on the next onResume.
            if (studentExtra != null && selectedChild != null && studentExtra.id.equals(selectedChild.id)) {
                //同一个孩子，忽略
            } else {
                selectedChild = studentExtra;
                _presenter.loadTimeTableOpenDate(selectedChild, current_month, null);
                _presenter.loadTimeTable(selectedChild, selectedDate);
            }
        }
    }


    //刷新孩子选择
    private void refreshSelectedChild() {
        // A null child shows the all-children text instead of a name.
        if (selectedChild == null) {
            currentChild.setText(R.string.text_all_children);
        } else {
            currentChild.setText(selectedChild.name);
        }
    }
}
