/*
 * Holds one Date, set at construction and exposed only through getDate.
 */
package com.renteto.parents.x.event.rx;

import java.util.Date;

/**
 * 日期变更的通知
 */
public class DateChangedEvent {

    public DateChangedEvent(Date date) {
        this.date = date;
    }

    private Date date;

    public Date getDate() {
        return date;
    }
}
