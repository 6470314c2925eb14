/*
 * Loads the native crtlib library when the class first initializes, and exposes one native method
 * that returns a string for an integer source.
 */
package com.renteto.parents.api.utils;

public class CrtSource {
    static {
        System.loadLibrary("crtlib");
    }

    public static native String getKey(int source);
}
