// Stand-in for the maker's base library (com.coding.qzy.baselibrary): marks the method called
// when a permission of a request is refused. The method takes the first refused permission
// (String), or no arguments.
package com.coding.qzy.baselibrary.utils.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int requestCode();
}
