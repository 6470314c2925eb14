/*
 * Caches the category tree from a successful response when the server flags an update, both as
 * flat database rows and as a JSON file. call deletes categories.json and clears the category
 * table. cacheToDb then flattens the three-level tree and saves it, and cacheToFile writes the
 * Gson serialization of the whole response. A status of false, or any is_update other than "1",
 * leaves both caches untouched.
 */
package com.renteto.parents.api.observers.actions;

import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.AppHolder;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OnCategoryAction implements Action1<CategoryResponse> {
    private static final String TAG = "Api.OnCategoryAction";

    @Override
    public void call(CategoryResponse response) {
        if (response.status) {
            // Comparing from the literal keeps a null is_update from throwing; null is treated
            // like any other value that is not "1".
            if ("1".equals(response.result.is_update)) {
                File category = new File(AppHolder.appContext.getFilesDir(), "categories.json");
                if (!category.delete()) {
                    category.deleteOnExit();
                }

                DbTools.getCategoryHelper().deleteAll();
                cacheToDb(response);
                cacheToFile(response);
            }
        }
    }

    /**
     * Flattens roots, their children and their grandchildren into one list in depth-first order
     * and saves it. For root A with child A1 whose children are A1a and A1b, the list is A, A1,
     * A1a, A1b.
     */
    private void cacheToDb(CategoryResponse response) {
        long startTime=System.currentTimeMillis();

        // The table is emptied right before the save, so the rows written are exactly this
        // response's categories.
        DbTools.getCategoryHelper().deleteAll();

        try {
            List<Category> categories = new ArrayList<>();
            if (response.result.category != null) {
                for (CategoryResponse.Result.Level0Category zeroCategory : response.result.category) {
                    categories.add(zeroCategory);

                    // A root with a null child list has no children to add.
                    if (zeroCategory.child == null) continue;
                    for (CategoryResponse.Result.Level0Category.Level1Category oneCategory : zeroCategory.child) {
                        categories.add(oneCategory);

                        // Level-two entries are added right after their parent, so each parent
                        // precedes its descendants in the saved list.
                        for (CategoryResponse.Result.Level0Category.Level1Category.Level2Category twoCategory : oneCategory.child) {
                            categories.add(twoCategory);
                        }
                    }
                }
            }

            // An empty list skips the save, for example when result.category is null, and leaves
            // the table empty after the clear above.
            if (categories.size() != 0) {
                DbTools.getCategoryHelper().save(categories);
            }
        } catch (Exception e) {
            // Any failure while flattening or saving is logged and swallowed, and the timing line
            // below is still written.
            Log.e(TAG, "Cache categories to db failed", e);
        }

        Log.i(TAG, String.format("Cache categories to db cost %sms", System.currentTimeMillis() - startTime));
    }

    /**
     * Writes the response as UTF-8 JSON to categories.json, recreating an existing file first and
     * logging the elapsed milliseconds on success.
     */
    private void cacheToFile(CategoryResponse response) {
        long startTime = System.currentTimeMillis();
        File file = null;
        try {
            file = new File(ApiConfig.context.getFilesDir(), "categories.json");
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }

            FileOutputStream outStream = new FileOutputStream(file);
            OutputStreamWriter writer = new OutputStreamWriter(outStream, "UTF-8");
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            Gson gson = new Gson();
            String json = gson.toJson(response);
            bufferedWriter.write(json);
            bufferedWriter.close();
            writer.close();
            outStream.close();

            Log.i(TAG, String.format("Cache categories to file cost %sms", System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            // On failure the file is deleted, or scheduled for deletion at exit, so a half-written
            // JSON file is not left for later reads.
            if (file != null && file.exists()) {
                if (!file.delete()) {
                    file.deleteOnExit();
                }
            }
        }
    }
}
