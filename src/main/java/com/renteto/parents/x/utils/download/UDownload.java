/*
 * Downloads a URL to local storage with OkHttp, naming the file after the MD5 of the URL so a
 * later request for the same URL is served from the stored copy. A lazily created singleton owns
 * one client with its own timeouts. downloadFile first asks UStorage for an existing read path,
 * and only when there is none does it enqueue an async request whose body is streamed to the write
 * path. Network results reach the listener on OkHttp's callback thread; a cache hit reaches it on
 * the caller's thread.
 */
package com.renteto.parents.x.utils.download;

import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.util.UStorage;
import com.renteto.parents.x.utils.MD5Jobber;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;

import okio.Okio;

public class UDownload {

    public interface DownloadLinstener{
        void onSuccess(String path);
        void onFailure();
    }

    OkHttpClient okHttpClient = new OkHttpClient();
    public static volatile UDownload instance;
    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * other threads without locking on every call.
     */
    public static UDownload getInstance(){
        if (instance == null){
            synchronized (UDownload.class){
                if (instance == null){
                    instance = new UDownload();
                }
            }
        }
        return instance;
    }
    public UDownload(){
        // Builds the configured client from the field's default one, then replaces the field, so
        // every call uses these timeouts.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        okHttpClient = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }



    /**
     * 下载文件；本地已有缓存时直接回调并返回 null
     */
    public Call downloadFile(final String url, final StorageType storageType, final DownloadLinstener linstener){
        // The URL's MD5 is the cache key, used for both the lookup path and the write path, so
        // later calls for this URL find the written file.
        final String encodeKey = MD5Jobber.MD5Encode(url,"utf-8");
        final String readPath = UStorage.getReadPath(encodeKey,storageType);
        // A null or empty read path means no cached copy exists.
        if (readPath == null || readPath.equals("")) {
            long start = System.currentTimeMillis();
            Request request = new Request.Builder().url(url).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    linstener.onFailure();
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink sink = null;
                    try {
                        // A non-2xx response closes the body and reports failure without creating
                        // a file.
                        if (!response.isSuccessful()) {
                            response.close();
                            linstener.onFailure();
                            return;
                        }
                        String writePath = UStorage.getWritePath(encodeKey,storageType);
                        sink = Okio.buffer(Okio.sink(AttachmentStore.create(writePath)));
                        sink.writeAll(response.body().source());
                        sink.close();
                        linstener.onSuccess(writePath);
                    }catch (Exception e){
                        // onSuccess is called inside this try, so an exception thrown by the
                        // listener's own onSuccess also leads to onFailure.
                        linstener.onFailure();
                        e.printStackTrace();
                    }finally {
                        if (sink != null){
                            sink.close();
                        }
                    }


                }
            });
            return call;
        }else {
            // A cache hit returns null instead of a Call, so callers must null-check before
            // cancelling.
            linstener.onSuccess(readPath);
            return null;
        }
    }

}
