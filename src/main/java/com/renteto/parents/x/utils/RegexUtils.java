package com.renteto.parents.x.utils;

import java.util.regex.Pattern;

/**
 * Format checks.
 */
public class RegexUtils {

    /** 15-digit, or 18-character (17 digits and a digit or X) identity card number. */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isIDCard(CharSequence input) {
        return input != null && ID_CARD.matcher(input).matches();
    }
}
