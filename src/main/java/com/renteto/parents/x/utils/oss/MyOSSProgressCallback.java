package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/**
 * Progress of a file store transfer: bytes done out of the total.
 */
public abstract class MyOSSProgressCallback<T> implements OSSProgressCallback<T> {
}
