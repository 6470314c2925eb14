// Stand-in for the maker's base library (com.coding.qzy.baselibrary): marks the method called
// when the permissions of a request are all granted. The method takes no arguments.
package com.coding.qzy.baselibrary.utils.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionGranted {
    int requestCode();
}
