package com.renteto.parents.x.ui.timetable;

import java.util.Date;

/**
 * The timetable's chosen day, kept for the whole app. Cleared (set to null) on log-out; while
 * none is chosen, the day is today.
 */
public class DateBuffer {
    private static final DateBuffer INSTANCE = new DateBuffer();

    private Date date;

    private DateBuffer() {
    }

    public static DateBuffer get() {
        return INSTANCE;
    }

    public Date getDate() {
        return date == null ? new Date() : date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
