/*
 * Declares lookup of an Android view by a tag object or by resource id.
 */
package com.renteto.parents.common.framework;

import android.support.annotation.IdRes;

public interface ViewFinder {
    android.view.View viewWith(Object tag);

    android.view.View viewBy(@IdRes int id);
}
