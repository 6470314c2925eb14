/*
 * Shows one MonthCellDescriptor as a day number over an oval background. refresh turns the
 * descriptor's selected, marked, current-month and today flags into colours, and selection takes
 * precedence over all the others.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * One day of the month grid: the day number, theme coloured when selected, with a dot colour for
 * days that have lessons (marked), grey for days of the neighbouring months.
 */
public class CalendarCellView extends AppCompatTextView {
    private MonthCellDescriptor descriptor;

    public CalendarCellView(Context context) {
        this(context, null);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setDescriptor(MonthCellDescriptor descriptor) {
        this.descriptor = descriptor;
        // The descriptor is also the view's tag, so code holding only the view can reach it.
        setTag(descriptor);
        setText(String.valueOf(descriptor.getValue()));
        refresh();
    }

    public MonthCellDescriptor getDescriptor() {
        return descriptor;
    }

    public boolean isToday() {
        return descriptor != null && descriptor.isToday();
    }

    /**
     * Builds a fresh drawable on each call, so it must run after any flag change, and it needs a
     * descriptor already set. Example: an unselected, marked day of the previous month gets the
     * light green oval and grey text.
     */
    void refresh() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        if (descriptor.isSelected()) {
            background.setColor(Color.parseColor("#00B38A"));
            setTextColor(Color.WHITE);
        } else {
            background.setColor(descriptor.isMarked() ? Color.parseColor("#D5F5EC") : Color.TRANSPARENT);
            if (!descriptor.isCurrentMonth()) {
                setTextColor(Color.parseColor("#C1C1C1"));
            } else if (descriptor.isToday()) {
                setTextColor(Color.parseColor("#00B38A"));
            } else {
                setTextColor(Color.parseColor("#333333"));
            }
        }
        setBackground(background);
    }
}
