/*
 * Holds a string constant naming a custom permission for use elsewhere.
 */
package com.renteto.parents.x;

public final class Manifest {
    public static final class permission {
        public static final  String JPUSH_MESSAGE = "com.xiaohe.hopeart.permission.JPUSH_MESSAGE";
    }
}
