package com.renteto.parents.x.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON helpers on Gson.
 */
public class HJson {

    private static final Gson GSON = new Gson();

    /**
     * Parses a JSON object into a map of string keys to values of valueClass. Null, empty or
     * malformed JSON gives an empty map.
     */
    public static <V> Map<String, V> toMaps(String json, Class<V> valueClass) {
        Map<String, V> result = new HashMap<>();
        if (json == null || json.length() == 0) {
            return result;
        }
        try {
            Map<String, V> parsed = GSON.fromJson(json,
                    TypeToken.getParameterized(Map.class, String.class, valueClass).getType());
            if (parsed != null) {
                result.putAll(parsed);
            }
        } catch (RuntimeException e) {
            // not a JSON object: nothing to read
        }
        return result;
    }
}
