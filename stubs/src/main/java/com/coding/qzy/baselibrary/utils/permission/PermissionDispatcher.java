// Stand-in for the maker's base library (com.coding.qzy.baselibrary): calls the target's
// @PermissionGranted or @PermissionDenied method for a request code.
package com.coding.qzy.baselibrary.utils.permission;

import android.content.pm.PackageManager;

import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PermissionDispatcher {

    private PermissionDispatcher() {
    }

    /**
     * Pass the host's onRequestPermissionsResult here: all granted calls the @PermissionGranted
     * method of this request code, else the @PermissionDenied one with the first refused
     * permission.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        String denied = null;
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = permissions[i];
                break;
            }
        }
        if (permissions.length == 0) {
            // An interrupted request comes back empty: nothing was granted.
            denied = "";
        }
        if (denied == null) {
            granted(target, requestCode);
        } else {
            denied(target, requestCode, denied);
        }
    }

    static void granted(Object target, int requestCode) {
        Method method = find(target, PermissionGranted.class, requestCode);
        if (method != null) {
            invoke(target, method);
        }
    }

    static void denied(Object target, int requestCode, String permission) {
        Method method = find(target, PermissionDenied.class, requestCode);
        if (method != null) {
            if (method.getParameterTypes().length == 1) {
                invoke(target, method, permission);
            } else {
                invoke(target, method);
            }
        }
    }

    private static Method find(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                int code = annotation instanceof PermissionGranted
                        ? ((PermissionGranted) annotation).requestCode()
                        : ((PermissionDenied) annotation).requestCode();
                if (code == requestCode) {
                    return method;
                }
            }
        }
        return null;
    }

    private static void invoke(Object target, Method method, Object... args) {
        try {
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
