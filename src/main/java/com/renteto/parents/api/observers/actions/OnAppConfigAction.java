/*
 * Persists a successful app config response as JSON in the app's files directory. call first
 * removes any existing appconfig.json, then cacheToFile writes the Gson serialization of the whole
 * response. A response whose status is false leaves the old file in place.
 */
package com.renteto.parents.api.observers.actions;

import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.common.utils.AppHolder;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import rx.functions.Action1;

public class OnAppConfigAction implements Action1<AppConfigResponse> {
    private static final String TAG = "Api.OnAppConfigAction";

    @Override
    public void call(AppConfigResponse response) {
        if (response.status) {
            File appconfig = new File(AppHolder.appContext.getFilesDir(), "appconfig.json");
            // If the immediate delete fails, for example because no file exists yet, the file is
            // scheduled for removal when the JVM exits.
            if (!appconfig.delete()) {
                appconfig.deleteOnExit();
            }
            cacheToFile(response);
        }
    }

    private void cacheToFile(AppConfigResponse response) {
        long startTime = System.currentTimeMillis();
        File file = null;
        try {
            file = new File(ApiConfig.context.getFilesDir(), "appconfig.json");
            // An existing file is deleted and recreated empty before the stream opens on it.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }

            FileOutputStream outStream = new FileOutputStream(file);
            OutputStreamWriter writer = new OutputStreamWriter(outStream, "UTF-8");
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            Gson gson = new Gson();
            // The whole response object, status flag included, becomes one JSON string, written in
            // UTF-8 through the buffered writer.
            String json = gson.toJson(response);
            bufferedWriter.write(json);
            bufferedWriter.close();
            writer.close();
            outStream.close();

            // Logs the milliseconds elapsed from entry until after all three streams are closed.
            Log.i(TAG, String.format("Cache appconfig to file cost %sms", System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            // On any failure the file is removed, or scheduled for removal at exit, so no
            // partially written JSON stays behind; the exception is neither logged nor rethrown.
            if (file != null && file.exists()) {
                if (!file.delete()) {
                    file.deleteOnExit();
                }
            }
        }
    }
}
