/*
 * Keeps small typed values in private SharedPreferences files picked by name, reached through the
 * shared INSTANCE. put chooses the editor method from the value's runtime type and writes with
 * apply. get chooses the reader from the requested class, so a value must be read back as the type
 * it was stored as.
 */
package com.renteto.parents.x.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renteto.parents.x.wrapper.ParentApplication;

/**
 * Small values kept in named preference files (e.g. the soft keyboard's height).
 */
public class HPref {
    private static final HPref INSTANCE = new HPref();

    public static HPref getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(String name) {
        return ParentApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores value (a String, Integer, Long, Float or Boolean) under key in the file name.
     */
    public void put(String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(name).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is stored as its string form, so a Double 2.5 becomes "2.5" and is
            // read back with String.class. A null value clears the key, because the editor treats
            // a null string as a removal.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The value under key in the file name, as type; defaultValue when absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String name, String key, T defaultValue, Class<T> type) {
        SharedPreferences prefs = prefs(name);
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        Object value;
        // Both the primitive and the boxed class select the same reader, so after put(name, key,
        // 5), asking for int.class or Integer.class returns 5.
        if (type == int.class || type == Integer.class) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (type == long.class || type == Long.class) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (type == float.class || type == Float.class) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else if (type == boolean.class || type == Boolean.class) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else {
            value = prefs.getString(key, (String) defaultValue);
        }
        return (T) value;
    }
}
