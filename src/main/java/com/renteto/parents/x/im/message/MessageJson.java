package com.renteto.parents.x.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * The bytes of the custom chat messages: one JSON object of string fields, UTF-8.
 */
final class MessageJson {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private MessageJson() {
    }

    /**
     * keysAndValues alternates key, value; null values are left out.
     */
    static byte[] encode(String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                if (keysAndValues[i + 1] != null) {
                    json.put(keysAndValues[i], keysAndValues[i + 1]);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(UTF_8);
    }

    /**
     * Bytes that are not a JSON object give an empty object, so every field reads null.
     */
    static JSONObject decode(byte[] data) {
        if (data != null) {
            try {
                return new JSONObject(new String(data, UTF_8));
            } catch (JSONException ignored) {
            }
        }
        return new JSONObject();
    }

    /**
     * The field's text, or null when it is missing.
     */
    static String get(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
