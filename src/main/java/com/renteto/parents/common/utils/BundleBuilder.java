package com.renteto.parents.common.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Builds a Bundle of extras in a chain, then hands it to an Intent (wrapperTo) or returns it
 * (build).
 */
public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public BundleBuilder addParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder addString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder addBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    /**
     * Adds the extras to the intent.
     */
    public void wrapperTo(Intent intent) {
        intent.putExtras(bundle);
    }

    public Bundle build() {
        return bundle;
    }
}
