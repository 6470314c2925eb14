/*
 * Builds a fixed grid of WEEKS × DAYS cells once, in the constructor, each wired to onCellClicked
 * and kept in cells in reading order; showing a month only replaces each cell's descriptor.
 * markDatesOfMonth walks a Calendar forward one day per cell, starting from the first day of the
 * grid. onCellClicked keeps one day selected at most, using clearOldSelections. The listener hears
 * selection and unselection as separate calls.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One month of the timetable calendar: six weeks of day cells starting on the locale's first
 * weekday. A tap selects a day of the month (another tap on it unselects it) and tells the
 * listener; days with lessons can be marked.
 */
public class CalendarView extends FrameLayout {
    private static final int WEEKS = 6;
    private static final int DAYS = 7;

    public interface OnDateSelectedListener {
        void onDateSelected(View v, Date date);

        void onDateUnselected(Date date);
    }

    private final CalendarGridView grid;
    private final List<CalendarCellView> cells = new ArrayList<>();
    private OnDateSelectedListener listener;
    private Calendar month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new CalendarGridView(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int w = 0; w < WEEKS; w++) {
            CalendarRowView row = new CalendarRowView(context);
            for (int d = 0; d < DAYS; d++) {
                final CalendarCellView cell = new CalendarCellView(context);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClicked(cell);
                    }
                });
                cells.add(cell);
                row.addView(cell);
            }
            grid.addView(row);
        }
    }

    public CalendarGridView getGrid() {
        return grid;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the month of monthCalendar.
     */
    public void setMonthCalendar(Calendar monthCalendar) {
        // Cloned so the caller's later changes to its Calendar do not reach the stored month; no
        // day is marked.
        this.month = (Calendar) monthCalendar.clone();
        markDatesOfMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH), false, false, new ArrayList<Calendar>());
    }

    /**
     * Shows the given month with the days in markedDates marked. The two flags are kept for the
     * callers: the cells are always rebuilt and the selection kept.
     */
    public void markDatesOfMonth(int year, int monthIndex, boolean refresh, boolean clearSelection, ArrayList<Calendar> markedDates) {
        Calendar first = Calendar.getInstance();
        // clear drops the time of day, so first is midnight of day 1; monthIndex is 0-based as in
        // Calendar.
        first.clear();
        first.set(year, monthIndex, 1);
        Calendar day = (Calendar) first.clone();
        // Days to step back to the week's first day, e.g. Sunday first with the 1st on a Wednesday
        // gives (4 - 1 + 7) % 7 = 3; Monday first with the 1st on a Sunday gives (1 - 2 + 7) % 7 =
        // 6, where the +7 keeps it non-negative.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + DAYS) % DAYS;
        day.add(Calendar.DAY_OF_MONTH, -offset);
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < cells.size(); i++) {
            CalendarCellView cell = cells.get(i);
            // A cell stays selected only if it was selected and shows the same date as before, so
            // re-showing the same month keeps the selection, while a date that moves to another
            // cell loses it.
            boolean selected = cell.getDescriptor() != null && cell.getDescriptor().isSelected()
                    && sameDay(cell.getDescriptor().getDate(), day);
            MonthCellDescriptor descriptor = new MonthCellDescriptor(day.getTime(), day.get(Calendar.DAY_OF_MONTH),
                    i / DAYS, day.get(Calendar.MONTH) == monthIndex, sameDay(today.getTime(), day));
            descriptor.setSelected(selected);
            for (Calendar marked : markedDates) {
                if (sameDay(marked.getTime(), day)) {
                    descriptor.setMarked(true);
                }
            }
            cell.setDescriptor(descriptor);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Unselects every day.
     */
    public void clearOldSelections() {
        for (CalendarCellView cell : cells) {
            if (cell.getDescriptor() != null && cell.getDescriptor().isSelected()) {
                cell.getDescriptor().setSelected(false);
                cell.refresh();
            }
        }
    }

    /**
     * Tapping the selected day unselects it and reports onDateUnselected. Tapping another
     * current-month day clears the old selection first, so exactly one day is selected afterwards.
     */
    private void onCellClicked(CalendarCellView cell) {
        MonthCellDescriptor descriptor = cell.getDescriptor();
        if (descriptor == null || !descriptor.isCurrentMonth()) {
            return;
        }
        if (descriptor.isSelected()) {
            descriptor.setSelected(false);
            cell.refresh();
            if (listener != null) {
                listener.onDateUnselected(descriptor.getDate());
            }
            return;
        }
        // clearOldSelections does not notify the listener, so the replaced day gets no
        // onDateUnselected.
        clearOldSelections();
        descriptor.setSelected(true);
        cell.refresh();
        if (listener != null) {
            listener.onDateSelected(cell, descriptor.getDate());
        }
    }

    /**
     * Compares calendar days in the default time zone and ignores the time of day; year plus day
     * of year picks out one date.
     */
    private static boolean sameDay(Date date, Calendar day) {
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return other.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
