package com.renteto.parents.x.utils;

import android.content.Context;

/**
 * Looks resources up by name.
 */
public class ResourceUtils {

    /**
     * The id of the image resource called name (mipmap first, then drawable); 0 when there is none.
     */
    public static int getResourceId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }
}
