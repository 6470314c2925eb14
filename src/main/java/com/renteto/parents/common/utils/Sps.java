/*
 * Wraps one SharedPreferences file, named after the package, behind a singleton. init must run
 * first, as CommonConfig does, because it fills the static _sp that every instance method reads;
 * getInstance alone does not set it. Each add call removes the key and then writes the new value,
 * and both steps use a synchronous commit.
 */
package com.renteto.parents.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * store the element into SharedPreferences.
 */
public class Sps implements Serializable {
    private static SharedPreferences _sp;
    private static String packageName = "";

    public static void init(Context context) {
        packageName = context.getPackageName();
        _sp = SP(context, context.getPackageName());
    }

    private static class SpsHolder {
        private static final Sps INSTANCE = new Sps();
    }

    private Sps() {
        // While INSTANCE itself is being built the holder field is still null, so the first
        // construction passes; any later call throws.
        if (SpsHolder.INSTANCE != null)
            throw new RuntimeException("Sps can generate only one instance.");
    }

    /**
     * Deserialization returns the existing singleton instead of the copy just read, keeping a
     * single instance.
     */
    private Object readResolve() throws ObjectStreamException {
        return SpsHolder.INSTANCE;
    }

    public static Sps getInstance() {
        return SpsHolder.INSTANCE;
    }

    static final SharedPreferences SP(Context context, String pkname) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences(pkname, 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return _sp.getBoolean(key, defValue);
    }

    public void addBoolean(String key, boolean value) {
        removeKey(key);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded.
        _sp.edit().putBoolean(key, value).commit();
    }

    public void removeKey(String key) {
        _sp.edit().remove(key).commit();
    }

    public void clear() {
        _sp.edit().clear().commit();
    }

    public String getString(String key, String def) {
        return _sp.getString(key, def);
    }

    public void addString(String key, String value) {
        removeKey(key);
        _sp.edit().putString(key, value).commit();
    }

    public int getInteger(String key) {
        // The int, float and long getters take no default and return 0 for a missing key.
        return _sp.getInt(key, 0);
    }

    public void addInteger(String key, int value) {
        removeKey(key);
        _sp.edit().putInt(key, value).commit();
    }

    public float getFloat(String key) {
        return _sp.getFloat(key, 0);
    }

    public void addFloat(String key, float value) {
        removeKey(key);
        _sp.edit().putFloat(key, value).commit();
    }

    public long getLong(String key) {
        return _sp.getLong(key, 0);
    }

    public void addLong(String key, long value) {
        removeKey(key);
        _sp.edit().putLong(key, value).commit();
    }

}
