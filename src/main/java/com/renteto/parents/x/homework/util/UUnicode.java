package com.renteto.parents.x.homework.util;

/**
 * Text as Unicode escapes, the form the homework text is sent in.
 */
public class UUnicode {

    /**
     * Every character as \\uXXXX, e.g. "好a" gives "\\u597d\\u0061"; null gives "".
     */
    public static String gbEncoding(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length() * 6);
        for (int i = 0; i < text.length(); i++) {
            sb.append(String.format("\\u%04x", (int) text.charAt(i)));
        }
        return sb.toString();
    }
}
