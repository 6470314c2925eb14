package com.renteto.parents.api;

import android.support.annotation.Nullable;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds request bodies that are not params objects, and carries the token hook that ApiClient
 * reads for every request.
 */
public class ParamsFactory {
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    /**
     * Gives the token of the logged-in parent; both values are null when nobody is logged in.
     */
    public interface TokenVisitor {
        @Nullable
        String key();

        @Nullable
        String value();
    }

    /**
     * A multipart form of the given values plus the token and a "sign" field. A String becomes a
     * field, a File a file part, a String[] the fields "name[0]", "name[1]"... and a Map the fields
     * "name[key]"; nulls are left out. The sign is the MD5 (lower-case hex) of the text fields
     * sorted by name, written "name=value&amp;...", followed by "key=" and signKey.
     */
    public static MultipartBody getMultipartParamsMap(Map<String, Object> params, String signKey) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, String> fields = new TreeMap<>();
        TokenVisitor visitor = ApiConfig.tokenVisitor;
        if (visitor != null && visitor.key() != null && visitor.value() != null) {
            fields.put("token_key", visitor.key());
            fields.put("token_val", visitor.value());
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                builder.addFormDataPart(name, file.getName(), RequestBody.create(FILE, file));
            } else if (value instanceof String[]) {
                String[] values = (String[]) value;
                for (int i = 0; i < values.length; i++) {
                    if (values[i] != null) fields.put(name + "[" + i + "]", values[i]);
                }
            } else if (value instanceof Map) {
                for (Map.Entry<?, ?> item : ((Map<?, ?>) value).entrySet()) {
                    if (item.getValue() != null) {
                        fields.put(name + "[" + item.getKey() + "]", String.valueOf(item.getValue()));
                    }
                }
            } else if (value != null) {
                fields.put(name, String.valueOf(value));
            }
        }
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            builder.addFormDataPart(field.getKey(), field.getValue());
            plain.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        plain.append("key=").append(signKey);
        builder.addFormDataPart("sign", md5(plain.toString()));
        return builder.build();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
