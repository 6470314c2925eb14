/*
 * Builds a coloured CharSequence from a pattern in one pass, switching between the outer and inner
 * colour at each separator and dropping the separators. The setters chain on the same instance, so
 * format uses whatever separator and colours were set before it; without them it uses { and } with
 * red inside and black outside.
 */
package com.renteto.parents.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours parts of a text: with separator "{}", the text between { and } gets the inner colour,
 * the rest the outer colour; the separators are dropped.
 * ColorPhraseUtils.from("共{3}门课程").withSeparator("{}").innerColor(red).outerColor(grey).format()
 */
public class ColorPhraseUtils {
    private final CharSequence pattern;
    private char open = '{';
    private char close = '}';
    private int innerColor = Color.RED;
    private int outerColor = Color.BLACK;

    private ColorPhraseUtils(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhraseUtils from(CharSequence pattern) {
        return new ColorPhraseUtils(pattern);
    }

    /**
     * Two characters: the opening and the closing separator.
     */
    public ColorPhraseUtils withSeparator(String separator) {
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be two characters");
        }
        open = separator.charAt(0);
        close = separator.charAt(1);
        return this;
    }

    public ColorPhraseUtils innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhraseUtils outerColor(int color) {
        outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder out = new SpannableStringBuilder();
        int start = 0;
        boolean inner = false;
        // The loop runs one step past the last character so the final segment is flushed. Trace
        // "共{3}门课程": '{' at 1 emits "共" in the outer colour, '}' at 3 emits "3" in the inner
        // colour, and the end emits "门课程" in the outer colour, giving "共3门课程".
        for (int i = 0; i <= pattern.length(); i++) {
            boolean end = i == pattern.length();
            char c = end ? 0 : pattern.charAt(i);
            // Only the separator that matches the current state switches colour. A close outside
            // or an open inside is kept as text, and an unclosed open leaves the rest in the inner
            // colour.
            if (end || (!inner && c == open) || (inner && c == close)) {
                // Empty segments such as "{}" are skipped, so no zero-length span is set.
                if (i > start) {
                    int from = out.length();
                    out.append(pattern.subSequence(start, i));
                    // Span offsets come from out, not the pattern, because each dropped separator
                    // shifts every later position.
                    out.setSpan(new ForegroundColorSpan(inner ? innerColor : outerColor), from, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!end) {
                    inner = !inner;
                }
                start = i + 1;
            }
        }
        return out;
    }
}
