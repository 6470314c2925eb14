package com.renteto.parents.x.utils;

/**
 * Argument checks.
 */
public class Check {

    /**
     * True when no value is null and no string among them is empty.
     */
    public static boolean checkNotNulls(Object... values) {
        if (values == null) {
            return false;
        }
        for (Object value : values) {
            if (value == null) {
                return false;
            }
            if (value instanceof CharSequence && ((CharSequence) value).length() == 0) {
                return false;
            }
        }
        return true;
    }
}
