/*
 * Downloads a URL to a file path on a background thread and reports start, progress and outcome to
 * a TaskDelegate. It must be executed with two arguments, the URL first and then the target path.
 * doInBackground returns one of the DOWNLOAD_CODE values, and onPostExecute maps it to the
 * matching delegate call. A cancelled task is reported through onCancelled instead of
 * onPostExecute.
 */
package com.renteto.parents.x.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadTask extends AsyncTask<String, Integer, Integer> {
    // 成功
    public static final int DOWNLOAD_CODE_COMPLETED = 1;
    // 失败、取消
    public static final int DOWNLOAD_CODE_CANCELLED = 2;
    /**
     * Zero is also the starting value of returnCode, so any early return counts as a failure.
     */
    public static final int DOWNLOAD_CODE_FAIL = 0;

    public DownLoadTask(TaskDelegate taskDelegate) {
        this.taskDelegate = taskDelegate;
    }

    @Override
    protected Integer doInBackground(String... sUrl) {
        int returnCode = 0;
        if (null == sUrl || sUrl.length == 0) {
            return returnCode;
        } else {
            // Both the URL and the path are required; fewer than two arguments fail at once.
            if (sUrl.length < 2) {
                return returnCode;
            }
        }

        String url = sUrl[0];
        String filePath = sUrl[1];
        // Removing spaces first means a path made only of spaces counts as empty.
        if (TextUtils.isEmpty(filePath.replaceAll(" ", ""))) {
            return returnCode;
        }

        if (taskDelegate != null) {
            // doInBackground runs off the main thread, so the start callback is posted to the main
            // looper to keep delegate calls on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    taskDelegate.downloadStarted();
                }
            });
        }

        try {
            // The shared APK cache folder is created even when filePath points somewhere else.
            File fileBase = new File(Constants.BASE_APK_CACHE);
            if (!fileBase.exists()) {
                fileBase.mkdirs();
            }
            // Any earlier file at the path is deleted and an empty file is created, so a failed
            // download leaves no stale content.
            File updateFile = new File(filePath);
            if (updateFile.exists()) {
                updateFile.delete();
            }
            updateFile.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
            return returnCode;
        }

        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL urlConn = new URL(url);
            connection = (HttpURLConnection) urlConn.openConnection();

            // Only the connect step has a 10-second timeout; reads use the default.
            connection.setConnectTimeout(10000);
            connection.connect();

            // expect HTTP 200 OK
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return returnCode;
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            output = new FileOutputStream(filePath);

            byte data[] = new byte[1024];
            long total = 0;
            int count;
            // The file is copied in 1 KB chunks, and cancellation is checked before each chunk is
            // written.
            while ((count = input.read(data)) != -1) {
                // stop when the task has been cancelled
                if (isCancelled()) {
                    input.close();
                    // The output stream and connection are still closed by the finally block.
                    return DOWNLOAD_CODE_CANCELLED;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) { // only if total length is known
                    // Progress is a percentage computed in long math; for example 512,000 of
                    // 1,024,000 bytes gives 50. No progress is sent when the length is unknown
                    // (-1).
                    publishProgress((int) (total * 100 / fileLength));
                }
                output.write(data, 0, count);
            }

            // Success is set only after the loop reaches end of stream; any exception leaves the
            // code at 0, which means failure.
            returnCode = DOWNLOAD_CODE_COMPLETED;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }

                if (output != null) {
                    output.close();
                }

                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return returnCode;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (taskDelegate != null) {
            taskDelegate.downloadProgressReported(progress[0]);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (taskDelegate == null) {
            return;
        }

        // Codes outside the three constants are ignored.
        switch (result) {
            case DOWNLOAD_CODE_FAIL:
                taskDelegate.downloadFailed();
                break;
            case DOWNLOAD_CODE_COMPLETED:
                taskDelegate.downloadCompleted();
                break;
            case DOWNLOAD_CODE_CANCELLED:
                taskDelegate.downloadCancelled();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCancelled(Integer result) {
        if (taskDelegate != null) {
            taskDelegate.downloadCancelled();
        }
    }

    /**
     * 回调接口
     */
    public interface TaskDelegate {
        void downloadCompleted();

        void downloadCancelled();

        void downloadFailed();

        void downloadProgressReported(int progress);

        void downloadStarted();
    }

    /**
     * May be null, and every callback checks for that first.
     */
    private TaskDelegate taskDelegate;
}
