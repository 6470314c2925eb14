package com.renteto.parents.x.utils.pinyinutils;

import java.io.UnsupportedEncodingException;

/**
 * Turns Chinese text into pinyin initials for alphabetical indexes: each common Chinese character
 * (GB2312 level 1, which is ordered by pinyin) becomes the lower-case initial of its reading,
 * other characters stay as they are.
 */
public class CharacterParser {
    /** First GB2312 code of each initial, in order; the last entry ends level 1. */
    private static final int[] BOUNDARIES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The text with each Chinese character replaced by its pinyin initial, e.g. "张三" gives "zs".
     * Null gives "".
     */
    public String getSelling(String text) {
        StringBuilder out = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            out.append(initial(c));
        }
        return out.toString();
    }

    private char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (bytes.length < 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
