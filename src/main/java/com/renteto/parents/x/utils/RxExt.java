/*
 * Rx helpers for the UI layer: a transformer that throttles rapid clicks, cache-aware loaders for
 * campus cities and categories, and a lookup that maps a selected Category to its 1-based position
 * in a three-level category tree. loadCategories wraps RxHelper.loadCategories. It relies on the
 * "offline" code that RxHelper.loadCachedCategories puts on responses read from the file to decide
 * whether the update time is refreshed.
 */
package com.renteto.parents.x.utils;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.AppHolder;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * 描述：Rx相关的扩展工具
 */

public class RxExt {
    private static final String TAG = "RxExt";

    /**
     * throttleFirst passes the first item and drops the rest for 500 ms; taps at 0, 200 and 600 ms
     * let through only those at 0 and 600.
     */
    public static <T> Observable.Transformer<T, T> clickThrottle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.throttleFirst(500, TimeUnit.MILLISECONDS);
            }
        };
    }

    public static Observable<CampusCityResponse> loadCampusCities() {
        // Staleness is checked once, when loadCampusCities is called, because Observable.just
        // takes an already computed value; resubscribing does not re-check.
        return Observable.just(SpsActions.campusCitiesCachedOutOfDate())
                .flatMap(new Func1<Boolean, Observable<CampusCityResponse>>() {
                    @Override
                    public Observable<CampusCityResponse> call(Boolean outOfDate) {
                        if (outOfDate) {
                            Logger.BnhLogger.logger.i(TAG, "Campus cities from network.");
                            // The network response is returned as it is; nothing in this method
                            // writes it to the database.
                            return RequestClient.loadCampusCity(new CampusCityParams.Builder().build());
                        } else {
                            Logger.BnhLogger.logger.i(TAG, "Campus cities from db.");
                            // Wraps all cached rows in a successful response so subscribers handle
                            // both paths the same way.
                            CampusCityResponse cityResponse = new CampusCityResponse();
                            cityResponse.status = true;
                            cityResponse.result = new CampusCityResponse.Result();
                            cityResponse.result.data = DbTools.getCampusCityHelper().queryAll();
                            return Observable.just(cityResponse);
                        }
                    }
                });
    }

    public static Observable<CategoryResponse> loadCategories() {
        // As with campus cities, the timeout is evaluated at call time, not per subscription.
        return Observable.just(SpsActions.categoriesCachedTimeOut())
                .flatMap(new Func1<Boolean, Observable<CategoryResponse>>() {
                    @Override
                    public Observable<CategoryResponse> call(Boolean aBoolean) {
                        if (aBoolean) {
                            Logger.BnhLogger.logger.i(TAG, "remove local cached categories");
                            // Removing the cache file makes RxHelper.loadCachedCategories emit
                            // null, which forces the remote request; deleteOnExit is the fallback
                            // when immediate deletion fails.
                            File categoriesFile = new File(AppHolder.appContext.getFilesDir(), "categories.json");
                            if (!categoriesFile.delete()) {
                                categoriesFile.deleteOnExit();
                            }
                            DbTools.getCategoryHelper().deleteAll();
                        }
                        return RxHelper.loadCategories();
                    }
                })
                .flatMap(new Func1<CategoryResponse, Observable<CategoryResponse>>() {
                    @Override
                    public Observable<CategoryResponse> call(CategoryResponse response) {
                        // Responses read from the local file carry code "offline", so the update
                        // time is marked only for data that came from the remote request.
                        if (!"offline".equals(response.code)) {
                            SpsActions.markCategoriesUpdateTime();
                        }
                        return Observable.just(response);
                    }
                });
    }

    /**
     * category.level lists ancestor ids joined by '-'. No dash means a top-level category, two
     * parts mean a second-level one under the first id, and anything longer is treated as
     * third-level under the first two ids. Indices are 1-based, and an empty CategoryIndex means
     * null or empty input or no match. Example: for level "7-12", if categories[2] has id 7 and
     * its child[0] has id 12 equal to the category's id, the result is CategoryIndex(3, 1).
     */
    public static CategoriesPopupWindow.CategoryIndex queryCategoryIndex(List<CategoryResponse.Result.Level0Category> categories, Category category) {
        if (category == null) {
            return new CategoriesPopupWindow.CategoryIndex();
        }
        if (categories == null || categories.size() == 0) {
            return new CategoriesPopupWindow.CategoryIndex();
        }
        String level = category.getLevel();
        if (TextUtils.isEmpty(level)) {
            return new CategoriesPopupWindow.CategoryIndex();
        }
        if (!level.contains("-")) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId().equals(category.getId())) {
                    //显示第一级列表
                    return new CategoriesPopupWindow.CategoryIndex(i + 1);
                }
            }
        } else {
            if (level.split("-").length == 2) {
                //显示第二级列表
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getId().equals(level.split("-")[0])) {
                        //缓存
                        List<CategoryResponse.Result.Level0Category.Level1Category> level1Categories = categories.get(i).child;
                        //查找
                        for (int j = 0; j < level1Categories.size(); j++) {
                            if (level1Categories.get(j).getId().equals(category.getId())) {
                                return new CategoriesPopupWindow.CategoryIndex(
                                        i + 1,
                                        j + 1);
                            }
                        }
                    }
                }
            } else {
                //显示第三级列表
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getId().equals(level.split("-")[0])) {
                        //缓存
                        List<CategoryResponse.Result.Level0Category.Level1Category> level1Categories = categories.get(i).child;
                        //查找
                        for (int j = 0; j < level1Categories.size(); j++) {
                            // Third-level matches need both ancestors: the top-level id from the
                            // first part and the second-level id from the second part; parts
                            // beyond the second are ignored.
                            if (level1Categories.get(j).getId().equals(level.split("-")[1])) {
                                //缓存
                                List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> level2Categories =
                                        level1Categories.get(j).child;
                                //查找
                                for (int k = 0; k < level2Categories.size(); k++) {
                                    if (level2Categories.get(k).getId().equals(category.getId())) {
                                        return new CategoriesPopupWindow.CategoryIndex(
                                                i + 1,
                                                j + 1,
                                                k + 1
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Reached when no id matches along the path, including when level names ancestors absent
        // from the list.
        return new CategoriesPopupWindow.CategoryIndex();
    }
}
