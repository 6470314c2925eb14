package com.renteto.parents.x.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat module's preferences file ("config"), opened once at start-up.
 */
public class SharedPreferencesContext {

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
    }
}
