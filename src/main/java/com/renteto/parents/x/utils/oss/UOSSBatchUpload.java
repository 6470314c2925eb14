/*
 * Uploads a map of object names to local file paths into one bucket, one blocking putObject at a
 * time. upload runs on the caller's thread; uploadForThread runs on a ThreadExecutor worker and
 * reports through a Handler. syncPutObject sets an octet-stream content type and a Base64 MD5 of
 * the file, and turns the SDK's client and service exceptions into MyOSSException. The Handler is
 * held weakly, so once it is collected no results are posted.
 */
package com.renteto.parents.x.utils.oss;

import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renteto.parents.x.homework.util.ThreadExecutor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 批量上传
 */
public class UOSSBatchUpload {


    private OSS oss;
    private String bucket;
    private Map<String, String> uploadFilePaths;
    private WeakReference<Handler> handler ;

    /**
     * Message "what" values sent to the Handler: 12 once the loop ends, and -12 for each file that
     * fails.
     */
    public static final int UPLOAD_BATCH_TAG = 12;
    public static final int UPLOAD_BATCH_TAG_ERROR = -12;


    public UOSSBatchUpload(OSS oss, String bucket, Map<String, String> uploadFilePaths,Handler handler) {
        this.oss = oss;
        this.bucket = bucket;
        this.uploadFilePaths = uploadFilePaths;
        this.handler = new WeakReference<>(handler);
    }

    public void uploadForThread(){
        // Fails on the caller's thread when no handler was given, before any work is queued.
        if (handler.get() == null) throw new NullPointerException("handler is null");
        ThreadExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // A failure does not stop the loop. Each failed file posts -12 and the next entry
                // is tried, and 12 is still posted at the end, so the receiver must count errors
                // itself. With 3 files and the second failing, the messages are -12 and then 12.
                for (Map.Entry<String, String> entry : uploadFilePaths.entrySet()) {
                    try {
                        syncPutObject(bucket, entry.getKey(), entry.getValue());
                    }catch (MyOSSException e) {
                        e.printStackTrace();
                        if (handler.get() != null){
                            handler.get().sendEmptyMessage(UPLOAD_BATCH_TAG_ERROR);
                        }
                    }
                }
                if (handler.get() != null){
                    handler.get().sendEmptyMessage(UPLOAD_BATCH_TAG);
                }
            }
        });
    }

    public void upload() throws MyOSSException {
        // The first failure throws out of the loop, so later entries are never sent.
        for (Map.Entry<String, String> entry : uploadFilePaths.entrySet()) {
            syncPutObject(bucket, entry.getKey(), entry.getValue());
        }
    }


    public void syncPutObject(String bucket, String object, String fielPath) throws MyOSSException {
        Log.d("syncPutObject", "filePath : " + fielPath + "object : " + object);
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, object, fielPath);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置内容类型
        try {
            // If the MD5 cannot be computed, the error is only printed and the request goes out
            // without a Content-MD5.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(fielPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        putObjectRequest.setMetadata(metadata);

        try {
            // Blocks until the service answers or the client gives up after its retries.
            PutObjectResult result = oss.putObject(putObjectRequest);
            Log.d("PutObject", "ETag:" + result.getETag() + ",RequestId:" + result.getRequestId());
        } catch (ClientException e) {
            // 本地异常如网络异常等
            e.printStackTrace();
            throw new MyOSSException("本地异常如网络异常");
        } catch (ServiceException e) {
            // 服务异常
            Log.d("ServiceException", "RequestId:" + e.getRequestId() +
                    ",ErrorCode:" + e.getErrorCode() +
                    ",HostId:" + e.getHostId() +
                    ",RawMessage:" + e.getRawMessage());
            throw new MyOSSException("服务异常");
        }
    }
}
