/*
 * Converts between Date and String using a fixed set of patterns. Parse failures fall back to the
 * current time instead of throwing.
 */
package com.renteto.parents.x.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public enum Formatter {

        yyyy_MM_dd__HH___mm___ss("yyyy-MM-dd HH:mm:ss"),
        yyyy_MM_dd__HH___mm("yyyy-MM-dd HH:mm"),
        yyyy_MM_dd("yyyy-MM-dd"),
        MM("MM"),
        yyyyMMddHHmmss("yyyyMMddHHmmss");

        Formatter(String formatter) {
            this.formatter = formatter;
        }

        private String formatter;

        public SimpleDateFormat getFormatter() {
            // A new SimpleDateFormat is built on each call, so callers never share one instance of
            // this class, which is not thread-safe.
            return new SimpleDateFormat(formatter);
        }
    }


    public static String format(Date date, Formatter formatter) {
        return formatter.getFormatter().format(date);
    }

    public static String format(Date date, SimpleDateFormat formatter) {
        return formatter.format(date);
    }

    public static Date format(String date, Formatter formatter) {
        return format(date, formatter.getFormatter());
    }

    public static Date format(String date, SimpleDateFormat formatter) {
        try {
            // A string that does not match the pattern is logged and replaced by the current time,
            // so callers never receive null or an exception.
            return formatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }

    private static Date date;
}
