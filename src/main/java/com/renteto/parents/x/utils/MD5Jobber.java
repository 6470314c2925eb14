package com.renteto.parents.x.utils;

import java.security.MessageDigest;

/**
 * MD5 digests.
 */
public class MD5Jobber {

    /**
     * The lower-case hex MD5 of text encoded with charsetName; null if the charset is unknown.
     */
    public static String MD5Encode(String text, String charsetName) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charsetName));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
