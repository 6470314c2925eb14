/*
 * Lets the caller hand a course's attendance records to the screen, or tell it to show an error
 * page instead.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Attendance records of a course.
 */
public interface IAttendanceDetailsView extends BaseView {
    void refreshAttendanceDetails(AttendanceDetailsResponse response);

    void displayErrorPage();
}
