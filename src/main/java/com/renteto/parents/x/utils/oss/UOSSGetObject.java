/*
 * Holds a client, a bucket and an object key, and starts one asynchronous OSS download. The
 * progress callback is attached to the request, and the MyOSSGetFileCallback receives the result
 * and writes it to a temp file.
 */
package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public class UOSSGetObject {

    private OSS oss;
    private String bucket;
    private String tObject;

    public UOSSGetObject(OSS oss, String bucket, String tobject) {
        this.oss = oss;
        this.bucket = bucket;
        this.tObject = tobject;
    }

    /**
     * 异步文件下载  本方法 支持进度监听
     *
     * @param progressCallback    进度监听
     * @param completedCallback   下载回调
     */
    public void asyncGetObject(MyOSSProgressCallback<GetObjectRequest> progressCallback, MyOSSGetFileCallback<GetObjectRequest, GetObjectResult> completedCallback) {
        GetObjectRequest get = new GetObjectRequest(bucket, tObject);
        get.setProgressListener(progressCallback);
        // Returns at once; the task handle from asyncGetObject is discarded, so the download
        // cannot be cancelled through this class.
        oss.asyncGetObject(get, completedCallback);
    }


}
