/*
 * Local data loaders built on greenDAO and Gson, each composed with RxTransformer.ioToUI.
 * loadCities seeds the city table from the bundled cities.json the first time the table is empty,
 * then queries by parent id and level. loadSearchHistory filters saved searches by type and, for
 * logged-in users, by owner. loadCategories prefers the categories.json file in the app's files
 * directory and falls back to a remote request.
 */
package com.renteto.parents.x.utils;

import android.content.res.AssetManager;
import android.util.Log;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.City;
import com.renteto.parents.api.dao.CityDao;
import com.renteto.parents.api.dao.Province;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 描述：Rx处理数据库等耗时操作
 */

public class RxHelper {
    private static final String TAG = "RxHelper";

    /**
     * assertToDd() is an ordinary call, so any first-run JSON import happens on the caller's
     * thread when loadCities is invoked, before the returned chain is subscribed.
     */
    public static Observable<List<City>> loadCities(final String pId, final String level) {
        return assertToDd().flatMap(new Func1<Boolean, Observable<List<City>>>() {
            @Override
            public Observable<List<City>> call(Boolean aBoolean) {
                // A failed import yields an empty list instead of an error, so callers cannot tell
                // failure from having no matching cities.
                if (aBoolean) {
                    QueryBuilder<City> cityQueryBuilder = DbCoreManager.getDaoSession().getCityDao().queryBuilder();
                    // Both conditions must hold: the row's parent id equals pId and its level
                    // equals level.
                    return Observable.just(cityQueryBuilder.where(cityQueryBuilder.and(CityDao.Properties.Parent_id.eq(pId), CityDao.Properties.Level.eq(level))).list());
                } else {
                    return Observable.just(new ArrayList<City>());
                }
            }
        }).compose(RxTransformer.<List<City>>ioToUI());

    }

    //城市表为空时从assets中的cities.json导入数据库
    private static Observable<Boolean> assertToDd() {
        try {
            CityDao cityDao = DbCoreManager.getDaoSession().getCityDao();
            long count = cityDao.count();
            if (count == 0) {
                AssetManager assets = ParentApplication.getContext().getAssets();
                InputStream inputStream = assets.open("cities.json");
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder temp_ = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    temp_.append(line);
                }
                // The TypeToken subclass keeps the generic ArrayList<Province> type, which Gson
                // needs in order to build Province elements instead of maps.
                List<Province> provinces = new Gson().fromJson(temp_.toString(), new TypeToken<ArrayList<Province>>() {
                }.getType());

                List<City> cities = new ArrayList<>();
                // Flattens the three-level tree into one list with each parent ahead of its
                // children; a province with two Level1City entries, each holding one Level2City,
                // adds five rows in the order province, L1, L2, L1, L2.
                for (Province province : provinces) {
                    cities.add(province);
                    for (Province.Level1City level1City : province.child) {
                        cities.add(level1City);
                        for (Province.Level1City.Level2City level2City : level1City.child) {
                            cities.add(level2City);
                        }
                    }
                }
                DbTools.getCityHelper().save(cities);
                return Observable.just(true);
            } else {
                return Observable.just(true);
            }
        } catch (Exception e) {
            return Observable.just(false);
        }
    }

    //搜索历史
    public static Observable<List<SearchHistory>> loadSearchHistory(final int type,
                                                                    final String owner,
                                                                    final boolean visitorFlag) {
        // visitorFlag only seeds the chain, and the function reads the captured parameter; the
        // query runs when the Observable is subscribed.
        return Observable.just(visitorFlag).flatMap(new Func1<Boolean, Observable<List<SearchHistory>>>() {
            @Override
            public Observable<List<SearchHistory>> call(Boolean aBoolean) {
                QueryBuilder<SearchHistory> searchHistoryQueryBuilder = DbCoreManager
                        .getDaoSession().getSearchHistoryDao().queryBuilder();
                // Visitors see every entry of the given type regardless of owner; logged-in users
                // see only entries of that type with LoginFlag "1" and their own owner value. Both
                // lists are newest first.
                if (visitorFlag) {
                    return Observable.just(searchHistoryQueryBuilder.where(SearchHistoryDao.Properties.Type.eq(type))
                            .orderDesc(SearchHistoryDao.Properties.CreatedTime).list());
                } else {
                    return Observable.just(searchHistoryQueryBuilder
                            .where(searchHistoryQueryBuilder.and(SearchHistoryDao.Properties.Type.eq(type),
                                    SearchHistoryDao.Properties.LoginFlag.eq("1"),
                                    SearchHistoryDao.Properties.Owner.eq(owner)
                            ))
                            .orderDesc(SearchHistoryDao.Properties.CreatedTime).list());
                }
            }
        }).compose(RxTransformer.<List<SearchHistory>>ioToUI());
    }


    /**
     * A non-null cached response, marked "offline" by loadCachedCategories, is used as it is; null
     * leads to the remote request.
     */
    public static Observable<CategoryResponse> loadCategories() {
        return loadCachedCategories().flatMap(new Func1<CategoryResponse, Observable<CategoryResponse>>() {
            @Override
            public Observable<CategoryResponse> call(CategoryResponse categoryResponse) {
                if (categoryResponse != null) {
                    Log.d(TAG, "From cached");
                    return Observable.just(categoryResponse);
                } else {
                    Log.d(TAG, "From remote");
                    return RequestClient.getCategories(new CategoryParams.Builder().build());
                }
            }
        });
    }

    /**
     * Emits null for a missing or empty file, a null parse result, or any exception while reading
     * or parsing, and otherwise emits the parsed response; it calls neither onCompleted nor
     * onError.
     */
    public static Observable<CategoryResponse> loadCachedCategories() {
        return Observable.create(new Observable.OnSubscribe<CategoryResponse>() {
            @Override
            public void call(Subscriber<? super CategoryResponse> subscriber) {
                File categoriesFile = new File(ParentApplication.getContext().getFilesDir(), "categories.json");
                if (!categoriesFile.exists() || categoriesFile.length() == 0) {
                    subscriber.onNext(null);
                } else {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(categoriesFile);
                        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder temp_ = new StringBuilder();
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            // Lines are joined without separators, which the JSON parse tolerates
                            // because line breaks between tokens are only whitespace.
                            temp_.append(line);
                        }
                        CategoryResponse response = new Gson().fromJson(temp_.toString(), CategoryResponse.class);
                        if (response != null) {
                            // The "offline" code tells RxExt.loadCategories not to refresh the
                            // categories update time.
                            response.code = "offline";
                            subscriber.onNext(response);
                        } else {
                            subscriber.onNext(null);
                        }
                        bufferedReader.close();
                        inputStreamReader.close();
                        fileInputStream.close();
                    } catch (Exception e) {
                        subscriber.onNext(null);
                    }
                }
            }
        }).compose(RxTransformer.<CategoryResponse>ioToUI());
    }
}
