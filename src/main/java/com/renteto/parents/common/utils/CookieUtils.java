/*
 * Expires a URL's WebView cookies: it reads the cookie header for the URL and takes each name
 * before '='. It sets that name with an empty value and a past Expires date, then flushes the
 * change to storage.
 */
package com.renteto.parents.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

/**
 * WebView cookie helpers.
 */
public class CookieUtils {

    /**
     * Expires every WebView cookie stored for the url.
     */
    public static void clearCookie(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        if (TextUtils.isEmpty(cookies)) {
            return;
        }
        for (String cookie : cookies.split(";")) {
            String name = cookie.split("=")[0].trim();
            if (!name.isEmpty()) {
                cookieManager.setCookie(url, name + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
            }
        }
        cookieManager.flush();
    }
}
