/*
 * Holds build flags fixed to false, plus a mutable log level starting at Log.INFO.
 */
package com.renteto.parents.x.wrapper;

import android.util.Log;

public class Config {
    public static final boolean DEBUG_MODE = false;
    public static final boolean IXiaoStar = false;
    public static int LOG_LEVEL = Log.INFO;


}
