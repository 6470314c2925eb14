package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;

/**
 * Binds one bucket, object key and local file for a single async upload.
 */
public class UOSSPutObject {
    private final OSS oss;
    private final String bucket;
    private final String objectName;
    private final String filePath;

    public UOSSPutObject(OSS oss, String bucket, String objectName, String filePath) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectName = objectName;
        this.filePath = filePath;
    }

    /**
     * Uploads the file with its MD5 in the request, so the store rejects a corrupted transfer.
     * A file that can't be read is sent without the check.
     */
    public void asyncPutObjectWithMD5Verify(OSSProgressCallback<PutObjectRequest> progressCallback,
                                            OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectName, filePath);
        try {
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
            put.setMetadata(metadata);
        } catch (IOException e) {
            // unreadable here: the upload itself will report the failure
        }
        put.setProgressCallback(progressCallback);
        oss.asyncPutObject(put, completedCallback);
    }
}
