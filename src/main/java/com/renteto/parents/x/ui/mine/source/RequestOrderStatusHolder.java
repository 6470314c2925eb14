/*
 * Static, process-wide order-list state: lesson type, status, selected child and page, defaulting
 * to 0 and null.
 */
package com.renteto.parents.x.ui.mine.source;

import com.renteto.parents.api.response.StudentsResponse;

// order status for holder
public class RequestOrderStatusHolder {
    public static int lessonType;
    public static int currentStatus;
    public static StudentsResponse.Student currentSelectedChild;
    // 当前页
    public static int currentPageIndex;
}
