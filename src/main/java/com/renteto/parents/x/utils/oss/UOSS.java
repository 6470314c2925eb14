/*
 * Singleton front end to the Alibaba Cloud OSS client. The constructor builds one OSSClient that
 * fetches temporary STS credentials from a server script and applies timeout, concurrency and
 * retry limits. Each upload or download method wraps that shared client in a new short-lived
 * helper for a batch, a single put or a get, and delegates to it. destory clears the singleton so
 * the next getInstance builds a new client.
 */
package com.renteto.parents.x.utils.oss;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renteto.parents.api.Api;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.Map;

public class UOSS {


    private static final String endpoint = Api.OSS_ENDPOINT;
    public static final String ossUrl = Api.OSS_URL;
    /**
     * Equals the start of the processing parameter that getVideoImage appends.
     */
    public static final String SPLITSTRING = "x-oss-process=video/snapshot";


    /**
     * Server script that the credentials provider asks for temporary STS keys.
     */
    private static final String stsServer = Api.DOMAIN_NEW + "ali_index.php";


    public static final String BUCKER_XIAOHE_ONLINE = "sample-bucket";

    public static volatile UOSS instance;

    public static UOSS getInstance() {
        if (instance == null) {
            synchronized (UOSS.class) {
                if (instance == null) {
                    instance = new UOSS();
                }
            }
        }
        return instance;
    }

    public OSS oss;

    public UOSS() {

        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(ParentApplication.getContext(), endpoint, credentialProvider, conf);
    }


    /**
     * 批量上传文件
     *
     * @param bucket          BUCKET
     * @param uploadFilePaths map  (key,value)=(存储在oss上的文件名,文件路径)
     */
    public void putBatchObject(String bucket, Map<String, String> uploadFilePaths,Handler handler) {
        // Uploads on a background thread and reports by Handler message; UOSSBatchUpload throws
        // NullPointerException when the handler is null.
        new UOSSBatchUpload(oss, bucket, uploadFilePaths,handler).uploadForThread();
    }

    /**
     * 批量上传文件（同步，不使用handler）
     * @param bucket          BUCKET
     * @param uploadFilePaths map  (key,value)=(存储在oss上的文件名,文件路径)

     */
    public void putBatchObject(String bucket, Map<String, String> uploadFilePaths) throws MyOSSException{
        // Runs on the caller's thread and stops at the first failed file, rethrowing its
        // MyOSSException.
        new UOSSBatchUpload(oss, bucket, uploadFilePaths,null).upload();
    }


    public void putObject(String bucket, String objectName, String filePath, MyOSSProgressCallback<PutObjectRequest> callback, MyOSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // A new helper wraps the shared client on each call; progress and completion go to the
        // given callbacks.
        new UOSSPutObject(oss, bucket, objectName, filePath).asyncPutObjectWithMD5Verify(callback, completedCallback);
    }


    public void getObject(String bucket, String tObject, MyOSSProgressCallback<GetObjectRequest> callback, MyOSSGetFileCallback<GetObjectRequest, GetObjectResult> completedCallback) {
        new UOSSGetObject(oss, bucket, tObject).asyncGetObject(callback, completedCallback);
    }


    /**
     * 知道视频地址 获取封面图片
     *
     * @return 取第1s的截图
     */
    public String getVideoImage(String url) {
        // t_1000 is in milliseconds, so the snapshot is the frame at 1 s; the appended '?' expects
        // a url that has no query string yet.
        return url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";
    }

    /**
     * Only drops the static reference; the old OSSClient is not shut down, and holders of the old
     * instance keep using it.
     */
    public static void destory(){
        instance = null;
    }

}
