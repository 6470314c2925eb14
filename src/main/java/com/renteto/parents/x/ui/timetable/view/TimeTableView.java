package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The timetable: the marked lesson days of a month and the lessons of the chosen day.
 */
public interface TimeTableView extends BaseView {
    void clearMarkedTimeTable();

    /**
     * date: the month shown; date_list: its days that have lessons.
     */
    void displayCalendarTimeTableMarks(Date date, ArrayList<Calendar> date_list);

    void displayChildTimeTable(List<TimeTableResponse.ResultBean.TimeTableCourse> timeTable);

    void displayEmptyTimeTableTip();
}
