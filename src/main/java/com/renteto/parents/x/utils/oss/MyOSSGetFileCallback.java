/*
 * Turns a finished OSS download into a local file. success copies the object's content stream to a
 * temp-storage path and passes that path to the subclass through onfile. The file name is the MD5
 * of the request id joined with the current millisecond time.
 */
package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.utils.MD5Jobber;

import java.io.InputStream;
import java.util.Date;

public abstract class MyOSSGetFileCallback<T1 extends OSSRequest,T2 extends GetObjectResult> extends MyOSSCompletedCallback<T1,T2>{

    @Override
    public void success(T1 request, T2 result) {
        InputStream inputStream = result.getObjectContent();
        String temp = String.valueOf(new Date().getTime());
        String destFile = UStorage.getWritePath(MD5Jobber.MD5Encode(result.getRequestId() + temp,"utf-8"),StorageType.TYPE_TEMP);
        // Any result from save is not checked, so onfile receives destFile whether or not the copy
        // succeeded.
        AttachmentStore.save(inputStream,destFile);
        onfile(request,result,destFile);
    }

    public abstract void onfile(T1 request, T2 result, String filePath);

}
