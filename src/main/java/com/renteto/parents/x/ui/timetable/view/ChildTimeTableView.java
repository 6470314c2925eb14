package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.Date;

/**
 * A child's timetable page, following the date picked on the calendar.
 */
public interface ChildTimeTableView extends BaseView {
    void displaySelectedDateTimeTable(Date date);
}
