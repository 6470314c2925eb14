package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

/**
 * Completion callback of a file store request: success gets the result, a failure is passed to
 * failure (empty unless overridden).
 */
public abstract class MyOSSCompletedCallback<T1 extends OSSRequest, T2 extends OSSResult> implements OSSCompletedCallback<T1, T2> {

    @Override
    public void onSuccess(T1 request, T2 result) {
        success(request, result);
    }

    @Override
    public void onFailure(T1 request, ClientException clientException, ServiceException serviceException) {
        failure(request, clientException, serviceException);
    }

    public abstract void success(T1 request, T2 result);

    public void failure(T1 request, ClientException clientException, ServiceException serviceException) {
    }
}
