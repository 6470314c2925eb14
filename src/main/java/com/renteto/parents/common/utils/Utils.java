/*
 * Static helpers whose only shared state is a compiled phone pattern. They cover screen size and
 * dp conversion from display metrics, window dimming, hiding the keyboard on outside touches,
 * version info from the package manager, connectivity, full-width text and MD5 hex. The version
 * getters share packageInfo and fall back to "" or 0 when it returns null.
 */
package com.renteto.parents.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * Screen, window, keyboard, version, network and text helpers.
 */
public class Utils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static int getWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Dims the activity's window (alpha below 1) behind a popup.
     */
    public static void becomeDark(Activity activity, float alpha) {
        // The alpha applies to the whole window, content included, until becomeNormal sets it back
        // to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Undoes becomeDark.
     */
    public static void becomeNormal(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isRightPhone(String phone) {
        // Matches exactly 11 digits beginning with 1: "13812345678" passes, while "+8613812345678"
        // and "1381234567" fail. Null gives false rather than an error.
        return phone != null && PHONE.matcher(phone).matches();
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = AppHolder.appContext;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The installed app's version name, or "" when unknown.
     */
    public static String currentApkVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int currentApkVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Hides the soft keyboard when a touch goes down outside the focused text field.
     */
    public static void hideSoftKeyboardIfNecessary(Activity activity, MotionEvent ev) {
        View focused = activity.getCurrentFocus();
        if (!(focused instanceof EditText)) {
            return;
        }
        int[] location = new int[2];
        // The field's location and the raw touch point are both in screen coordinates, so the
        // bounds test holds wherever the field sits in its parents. Points on the edges count as
        // inside.
        focused.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        boolean inside = x >= location[0] && x <= location[0] + focused.getWidth()
                && y >= location[1] && y <= location[1] + focused.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Turns half-width characters into full-width ones, so mixed Chinese and Latin text wraps
     * evenly in a TextView.
     */
    public static String toDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // A half-width space becomes the ideographic space U+3000, because the general offset
            // below does not apply to it.
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * Lower-case hex MD5 of the text in the given charset.
     */
    public static String md5Encode(String text, String charset) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned, so %02x gives exactly two digits:
                // byte -1 becomes 255 and prints "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
