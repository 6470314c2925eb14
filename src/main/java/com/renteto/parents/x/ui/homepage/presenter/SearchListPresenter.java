/*
 * Drives the search list screen's filter windows and the refresh of its results. Category, region,
 * grade, one-to-one base data, teacher and campus lists are fetched through RequestClient or RxExt
 * and passed to SearchListView fill methods; where a failure reaches the view, a null argument
 * stands for the failed load. One-to-one base data and the grade list are cached in fields after
 * the first successful response, so later requests for those windows need no network call.
 * filter() skips repeat filters by comparing each one with a stored clone, then routes by goods
 * type to one of four refresh methods.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CampusListEasyParams;
import com.renteto.parents.api.params.GetOtoBaseDataParams;
import com.renteto.parents.api.params.GoodsTeacherListParams;
import com.renteto.parents.api.params.SearchRegionParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.view.SearchListView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

public class SearchListPresenter extends BasePresenter<SearchListView> {
    /**
     * Tag for the Logger calls in the filter methods.
     */
    private static final String TAG = "SearchListPresenter";
    /**
     * Cached one-to-one base data; it stays null until getOtoBaseData succeeds, and showOto treats
     * a non-null value as a cache hit.
     */
    GetOtoBaseDataResponse.Result otoBaseDataTemp = null;
    /**
     * Cached grade list from getGoodsGrade; showGrade tests it the same way.
     */
    List<GetOtoBaseDataResponse.Result.Grade> gradeList;

    /**
     * Every outcome fills the categories window: the category list on success, or null on either
     * kind of failure so the view can still react.
     */
    public void loadCategories() {
        getView().processingDialog();
        addSubscription(RxExt.loadCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
            @Override
            public void onResponseFail(String error) {
                getView().fillCategoriesWindow(null);
            }

            @Override
            public void onResponse(CategoryResponse response) {
                getView().fillCategoriesWindow(response.result.category);
            }

            @Override
            public void onResponseStatusFail(String statusCode, String msg) {
                getView().fillCategoriesWindow(null);
            }
        }));
    }


    /**
     * Serves the window from otoBaseDataTemp when it is cached; otherwise it fetches, stores the
     * result and runs showOto again with the same type. For example, a first call with NianJi
     * fetches the data and then fills the grade window, while a later call with ShouModel returns
     * at once and fills the teaching-mode window from the cache. Failures leave the cache null, so
     * the next call tries the network again.
     */
    public void getOtoBaseData(final Type type) {
        if (showOto(type)) return;
        getView().processingDialog();
        addSubscription(RequestClient.getOtoBaseData(new GetOtoBaseDataParams.Builder().build()).subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
            @Override
            public void onResponse(GetOtoBaseDataResponse response) {
                otoBaseDataTemp = response.result;
                showOto(type);
            }

            @Override
            public void onResponseFail(String error) {
            }

            @Override
            public void onResponseStatusFail(String statusCode, String msg) {
            }
        }));
    }

    /**
     * Same cache-then-fetch pattern as getOtoBaseData, but only the grade list from the response
     * is kept.
     */
    public void getGoodsGrade() {
        if (showGrade()) return;
        getView().processingDialog();
        addSubscription(RequestClient.getGoodsGrade(new GetOtoBaseDataParams.Builder().build()).subscribe(new SimpleResponseObserver<GetOtoBaseDataResponse>() {
            @Override
            public void onResponse(GetOtoBaseDataResponse response) {
                gradeList = response.result.grade;
                showGrade();
            }

            @Override
            public void onResponseFail(String error) {
            }

            @Override
            public void onResponseStatusFail(String statusCode, String msg) {
            }
        }));
    }

    /**
     * Returns true when the cache is present, whether or not the type matched a case, and false
     * when the caller still has to fetch. KeCheng is filled with null rather than with cached
     * data.
     */
    private boolean showOto(Type type) {
        if (otoBaseDataTemp != null) {
            switch (type) {
                case NianJi:
                    getView().fillNianJiWindow(otoBaseDataTemp.grade);
                    break;
                case KeCheng:
                    getView().fillKeChengFenLeiWindow(null);
                    break;
                case ShouModel:
                    getView().fillAllOneToOneListWindow(otoBaseDataTemp.oto_teaching_mode);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    private boolean showGrade() {
        if (gradeList != null) {
            getView().fillNianJiWindow(gradeList);
            return true;
        }
        return false;
    }


    /**
     * Loads the teacher list for a category, district and campus, passing "100" to
     * SpsActions.cityId for the city; failures show a toast with the error or status message.
     */
    public void getGoodsTeacherList(String campusId, String districtId, String categoryId) {
        getView().processingDialog();
        addSubscription(RequestClient.getGoodsTeacherList(new GoodsTeacherListParams.Builder()
                .categoryId(categoryId)
                .districtId(districtId)
                .campusId(campusId)
                .cityId(SpsActions.cityId("100"))
                .build())
                .subscribe(new SimpleResponseObserver<GoodsTeacherListResponse>() {
                    @Override
                    public void onResponse(GoodsTeacherListResponse response) {
                        getView().fillAllTeacherListWindow(response);
                    }

                    @Override
                    public void onResponseFail(String error) {
                        getView().toastMsg(error);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {
                        getView().toastMsg(msg);
                    }
                }));
    }

    /**
     * Selects which filter window showOto fills.
     */
    public enum Type {
        NianJi,
        KeCheng,
        ShouModel,
    }

    /**
     * The region type comes from getSearchRegionType applied to the filter's goods type. Goods
     * type 1 fills the teacher region window and any other type fills the general region window;
     * both kinds of failure fill the same window with null.
     */
    public void loadSearchRegion(final SearchFilter filter) {
        getView().processingDialog();
        addSubscription(RequestClient.loadSearchRegion(new SearchRegionParams.Builder()
                .cityId(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()))
                .type(getSearchRegionType(filter.getGoodType()))
                .build())
                .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        if (filter.getGoodType() == 1) {
                            getView().fillTeacherRegionWindow(response.result);
                        } else {
                            getView().fillRegionWindow(response.result);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {
                        if (filter.getGoodType() == 1) {
                            getView().fillTeacherRegionWindow(null);
                        } else {
                            getView().fillRegionWindow(null);
                        }
                    }

                    @Override
                    public void onResponseFail(String error) {
                        if (filter.getGoodType() == 1) {
                            getView().fillTeacherRegionWindow(null);
                        } else {
                            getView().fillRegionWindow(null);
                        }
                    }
                }));
    }

    /**
     * Clone of the last filter handled; filter() compares each new filter against it to skip
     * duplicate refreshes.
     */
    private SearchFilter oldSearchFilter;

    public void filter(SearchFilter filter) {
        if (filter == null) return;
        // A filter equal to the last one handled causes no refresh.
        if (filter.equals(oldSearchFilter)) return;
        try {
            // Storing a clone rather than the caller's instance keeps the comparison from matching
            // trivially when the caller passes the same object again after changing it.
            oldSearchFilter = filter.clone();
        } catch (CloneNotSupportedException e) {
            oldSearchFilter = null;
            //这里为什么null 而不是 = filter ? 因为clone失败后期望每次都刷新列表
        }

        // The goods type picks the refresh: 0 for courses, 2 for campuses, 3 for one-to-one, and
        // any other value, 1 included, for the teacher list.
        switch (filter.getGoodType()) {
            case 0:
                filterCourses(filter);
                break;
            case 2:
                filterCampuses(filter);
                break;
            case 3:
                filterOneToOne(filter);
                break;
            default:
                filterTeacher(filter);
                break;
        }
    }

    private void filterCourses(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Courses -> %s", filter.toString());
        getView().refreshCourseSearchList(filter);
    }

    private void filterCampuses(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Campuses -> %s", filter.toString());
        getView().refreshCampusSearchList(filter);
    }

    private void filterTeacher(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "Teacher -> %s", filter.toString());
        getView().refreshTeacherSearchList(filter);
    }

    private void filterOneToOne(SearchFilter filter) {
        Logger.BnhLogger.logger.i(TAG, "OneToOne -> %s", filter.toString());
        getView().refreshOneToOneSearchList(filter);
    }

    /**
     * Loads a short list for a city and district; type "1" fills the campus list and any other
     * value fills the teacher list, and failures are ignored.
     */
    public void getCampusListEasy(String courseId, String cityId, String districtId, String keyword, final String type) {
        getView().processingDialog();
        addSubscription(RequestClient.getCampusListEasy(new CampusListEasyParams.Builder()
                .cityId(cityId)
                .districtId(districtId)
                .type(type)
                .build())
                .subscribe(new SimpleResponseObserver<SearchRegionResponse>() {
                    @Override
                    public void onResponse(SearchRegionResponse response) {
                        if ("1".equals(type)) {
                            getView().fillCampusCourseListEasy(response.result);
                        } else {
                            getView().fillTeacherCourseListEasy(response.result);
                        }
                    }

                    @Override
                    public void onResponseFail(String error) {
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {
                    }
                }));
    }

    /**
     * Maps the goods type to the region type string that loadSearchRegion sends: 0 gives "2", 2
     * gives "1", 3 gives "4", and every other value, 1 included, gives "3".
     */
    private String getSearchRegionType(int goodType) {
        switch (goodType) {
            case 0:
                return "2";
            case 2:
                return "1";
            case 3:
                return "4";
        }
        return "3";
    }
}
