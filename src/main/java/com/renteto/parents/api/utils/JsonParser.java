package com.renteto.parents.api.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson helpers for the JSON that web pages pass through the bridge.
 */
public class JsonParser {
    private static final Gson gson = new Gson();

    /**
     * Null for null or empty JSON; malformed JSON throws com.google.gson.JsonSyntaxException.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * A JSON object as a map of name to value, each value read as valueClass.
     */
    public static <V> Map<String, V> toMaps(String json, Class<V> valueClass) {
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, valueClass).getType());
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
