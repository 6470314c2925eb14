/*
 * Stacks the calendar rows vertically; beyond setting LinearLayout's vertical orientation, it adds
 * no layout logic of its own.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The rows (CalendarRowView) of a month, one under another.
 */
public class CalendarGridView extends LinearLayout {

    public CalendarGridView(Context context) {
        this(context, null);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
