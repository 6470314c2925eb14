/*
 * Static logger over android.util.Log that writes nothing until setDebug(true) is called, and the
 * flag is shared by every caller. Each level method forwards to one private routine. That routine
 * either joins the varargs into one string or, when a throwable is given, formats the throwable's
 * message and stack trace.
 */
package com.renteto.parents.x.im.utils;

import android.util.Log;

public class NLog {
  private static final String LOG_FORMAT = "%1$s\n%2$s";
  private static boolean isDebug = false;

  public static void d(String message, Object... args) {
    log(Log.DEBUG, null, message, args);
  }

  public static void i(String message, Object... args) {
    log(Log.INFO, null, message, args);
  }

  public static void w(String message, Object... args) {
    log(Log.WARN, null, message, args);
  }

  public static void e(Throwable t) {
    log(Log.ERROR, t, null);
  }

  public static void e(String message, Object... args) {
    log(Log.ERROR, null, message, args);
  }

  public static void e(Throwable t, String message, Object... args) {
    log(Log.ERROR, t, message, args);
  }

  // The message argument is used as the log tag; the args (or the throwable) form the logged text.
  private static void log(int priority, Throwable t, String message, Object... args) {
    // With debugging off, no text is built and nothing is written.
    if (!isDebug) return;
    String item = "";
    if (t == null) {
      if (args != null && args.length > 0) {
        for (Object o : args) {
          // Args are joined with no separator, so d("Tag", "a", 1) logs "a1" under the tag "Tag".
          item += o;
        }
      }
    } else {
      item = String.format(LOG_FORMAT, t.getMessage(), Log.getStackTraceString(t));
    }
    Log.println(priority, message, item);
  }

  public static boolean isDebug() {
    return isDebug;
  }

  public static void setDebug(boolean isDebug) {
    NLog.isDebug = isDebug;
  }
}
