// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a date picker dialog
// (year, month, day) that reports the chosen date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private DatePicker datePicker;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
    }

    @Override
    protected View createWheels(Context context) {
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        return datePicker;
    }

    /** The years the picker offers, both included. */
    public void setRange(int startYear, int endYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear, Calendar.JANUARY, 1);
        long min = calendar.getTimeInMillis();
        calendar.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        long max = calendar.getTimeInMillis();
        // Widen before narrowing so the new range never crosses the old one.
        datePicker.setMinDate(Math.min(min, datePicker.getMinDate()));
        datePicker.setMaxDate(max);
        datePicker.setMinDate(min);
    }

    /** The date shown when the picker opens; null means today. */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Wheels in the library wrap around; this date picker does not, so this changes nothing. */
    public void setCyclic(boolean cyclic) {
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
