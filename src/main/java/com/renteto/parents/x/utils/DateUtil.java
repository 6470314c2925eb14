package com.renteto.parents.x.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers for the screens that parse the server's date strings.
 */
public class DateUtil {

    /**
     * The current calendar year, e.g. 2024.
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Parses date with pattern and returns it in epoch milliseconds; an empty or unparsable
     * date gives 0.
     */
    public static Long date2TimeStamp(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
