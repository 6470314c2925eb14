/*
 * Converts strings to numbers without throwing: any parse failure, null included, yields 0. The
 * exception is toTimeStamp, which falls back to the current time in milliseconds. toFloatString
 * parses through toFloat and formats with the number of decimals chosen by DotBit.
 */
package com.renteto.parents.common.utils;

import java.text.DecimalFormat;
import java.util.Date;

public class DataConverter {

    public static float toFloat(String s){
        try {
            return Float.valueOf(s);
        }catch (Exception e){
            return 0;
        }
    }

    public static double toDouble(String s){
        try {
            return Double.valueOf(s);
        }catch (Exception e){
            return 0;
        }
    }

    public static int toInt(String s){
        try {
            return Integer.valueOf(s);
        }catch (Exception e){
            return 0;
        }
    }

    public static long toLong(String s){
        try {
            return Long.valueOf(s);
        }catch (Exception e){
            return 0;
        }
    }

    public static long toTimeStamp(String s){
        try {
            return Long.valueOf(s);
        }catch (Exception e){
            return new Date().getTime();
        }
    }

    public static String toFloatString(String s, DotBit dotBit){
        // For example, "3.14159" with BIT_2 gives 3.14, and a non-number gives 0.00. DecimalFormat
        // rounds half-even by default, and the decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat(dotBit.getPattern());
        return decimalFormat.format(toFloat(s));
    }

    public static String toNotNull(String s){
        if(s == null){
            return "";
        }
        return s;
    }

    /**
     * Each pattern prints exactly its count of decimals, zero-padded, with at least one integer
     * digit; BIT_0 prints a whole number.
     */
    public enum DotBit{
        BIT_0("0"),
        BIT_1("0.0"),
        BIT_2("0.00"),
        BIT_3("0.000"),
        BIT_4("0.0000"),
        BIT_5("0.00000"),
        BIT_6("0.000000"),
        BIT_7("0.0000000"),
        BIT_8("0.00000000"),
        BIT_9("0.000000000"),
        BIT_10("0.0000000000")
        ;

        private String pattern;
        DotBit(String pattern){
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }
}
