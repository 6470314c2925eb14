/*
 * Wraps the default input length limits in one-element int arrays, built once when the class
 * loads, with a fixed fallback of 20.
 */
package com.renteto.parents.x.widget.utils;

public class InputPatternUtils {
    public static final int[] phonePattern = new int[]{IntegerResUtils.getPhoneNumberDefaultMaxLength()};
    public static final int[] passwordPattern = new int[]{IntegerResUtils.getPasswordDefaultMaxLength()};
    public static final int[] payPasswordPattern = new int[]{IntegerResUtils.getPayPasswordDefaultMaxLength()};
    public static final int[] verifyCodePattern = new int[]{IntegerResUtils.getVerifyCodeDefaultMaxLength()};
    /**
     * Unlike the other arrays, this limit is the literal 20 rather than a value from
     * IntegerResUtils.
     */
    public static final int[] commonPattern = new int[]{20};

}
