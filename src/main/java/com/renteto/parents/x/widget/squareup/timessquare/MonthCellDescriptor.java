/*
 * Five values are fixed by the constructor. Only the selected and marked flags can change
 * afterwards, through their setters. Both flags start false.
 */
package com.renteto.parents.x.widget.squareup.timessquare;

import java.util.Date;

/**
 * One day cell of a month grid: its date, the grid row it sits in and its state.
 */
public class MonthCellDescriptor {
    private final Date date;
    private final int value;
    private final int row;
    private final boolean currentMonth;
    private final boolean today;
    private boolean selected;
    private boolean marked;

    /**
     * No selected or marked value is taken here, so a new cell is neither selected nor marked
     * until a setter is called.
     */
    public MonthCellDescriptor(Date date, int value, int row, boolean currentMonth, boolean today) {
        this.date = date;
        this.value = value;
        this.row = row;
        this.currentMonth = currentMonth;
        this.today = today;
    }

    public Date getDate() {
        return date;
    }

    /** Day of the month. */
    public int getValue() {
        return value;
    }

    public int getRow() {
        return row;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    @Override
    public String toString() {
        // Lists every field, including the two mutable flags, so the printed text shows the cell's
        // state at the moment of the call.
        return "MonthCellDescriptor{date=" + date + ", value=" + value + ", row=" + row
                + ", currentMonth=" + currentMonth + ", today=" + today + ", selected=" + selected
                + ", marked=" + marked + "}";
    }
}
