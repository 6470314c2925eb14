/*
 * Fluent builder for a string-keyed parameter map that leaves out null values, so only parameters
 * that were given end up in the map.
 */
package com.renteto.parents.x.homework.presenter;

import java.util.HashMap;
import java.util.Map;

public class ParamsMapBuilder<T> {
    public Map<String, T> map;

    public ParamsMapBuilder() {
        this.map = new HashMap<>();
    }

    public ParamsMapBuilder<T> map(String key, T value) {
        // A null value skips the put and keeps any earlier value for the key, e.g. map("a",
        // 1).map("a", null) still holds 1.
        if (value != null) map.put(key, value);
        return this;
    }

    public ParamsMapBuilder<T> mapAll(Map<String, T> map) {
        if (map!= null) this.map.putAll(map);
        return this;
    }

    /**
     * Returns the builder's own map rather than a copy, so later calls on this builder still
     * change it.
     */
    public Map<String, T> build() {
        return map;
    }
}
