/*
 * Drives a home page screen by reacting to bus events and fetching notices, banners, app settings,
 * the function layout and course categories, then handing each result to the attached view. Bus
 * handlers cover notice red dots, network changes, user presence, login and logout, and each one
 * checks isViewAttaching before touching the view. Categories take a cache-then-network path. A
 * cached list is shown first when a stored update time exists. The server is then asked with that
 * time and only replaces the list and the stored time when it reports a change. isCategoriesLoaded
 * decides whether pull-to-refresh and network recovery fetch categories again.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomeNoticeParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeNoticeResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.api.result.CourseCategoryLevel0;
import com.renteto.parents.x.api.result.CourseCategoryLevel1;
import com.renteto.parents.x.api.result.CourseCategoryLevel2;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.event.rx.NoticeEvent;
import com.renteto.parents.x.event.rx.UserPresentStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.HomePageTemFourthView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomePageTemFourthPresenter extends BasePresenter<HomePageTemFourthView> {
    /**
     * Read by pullToRefresh and refreshLastFailRequests; while it is false, both of them call
     * loadCategories.
     */
    private boolean isCategoriesLoaded = false;
    /**
     * Counts the requests restarted by refreshLastFailRequests; when it ends at zero, the view is
     * told at once that refreshing is done.
     */
    private int refreshCounter = 0;

    private static final String TAG = HomePageTemFourthPresenter.class.getSimpleName();


    @Override
    protected void registerObservers() {
        // Red-dot handling: an event for another host is ignored, notifyType "6" marks new work,
        // "3" marks evaluations, and any other type changes nothing.
        addSubscription(RxBus.toObservable(NoticeEvent.class).subscribe(new Action1<NoticeEvent>() {
            @Override
            public void call(NoticeEvent noticeEvent) {
                // equals is called on the event's host, so every NoticeEvent must carry a non-null
                // host or this handler throws.
                if (isViewAttaching() && noticeEvent.host.equals(getView().host())) {
                    switch (noticeEvent.notifyType) {
                        case "6":
                            getView().showNewWorkRed(true);
                            break;
                        case "3":
                            getView().showEvaluateRed(true);
                            break;
                    }
                }
            }
        }));

        // A network change retries whatever is still marked as not loaded, through
        // refreshLastFailRequests.
        addSubscription(RxBus.toObservable(NetworkChangedEvent.class).subscribe(new ObjectObserver<NetworkChangedEvent>() {
            @Override
            public void onNext(NetworkChangedEvent networkChangedEvent) {
                if (isViewAttaching()) {
                    refreshLastFailRequests();
                }
            }
        }));

        addSubscription(RxBus.toObservable(UserPresentStatusChangedEvent.class).subscribe(new Action1<UserPresentStatusChangedEvent>() {
            @Override
            public void call(UserPresentStatusChangedEvent userPresentStatusChangedEvent) {
                if (isViewAttaching()) {
                    getView().switchLocationStatus(userPresentStatusChangedEvent.isUserPresent);
                }
            }
        }));

        // A login runs the same reload as a manual pull-to-refresh.
        addSubscription(RxBus.toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                if (isViewAttaching()) {
                    pullToRefresh();
                }
            }
        }));

        addSubscription(RxBus.toObservable(LoginOutEvent.class).subscribe(new Action1<LoginOutEvent>() {
            @Override
            public void call(LoginOutEvent loginEvent) {
                if (isViewAttaching()) {
                    getView().claerNotify();
                }
            }
        }));
    }

    /**
     * Asks for notices for the current parent id; only a positive audition count shows the notice
     * marker. A null response, a zero count and both failure callbacks leave the view untouched.
     */
    public void getNotice() {
        HomeNoticeParams params = new HomeNoticeParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.getNotice(params).subscribe(new SimpleResponseObserver<HomeNoticeResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(HomeNoticeResponse response) {
                // When response is non-null, response.result is dereferenced without a check, so a
                // response without result would throw here.
                if (response != null && response.result.audition > 0) {
                    getView().showNotice(true);
                }
            }

            @Override
            public void onResponseStatusFail(String sub, String msg) {

            }

            @Override
            public void onResponseFail(String msg) {

            }
        }));
    }

    /**
     * Opens the processing dialog, then loads banners. A null banner list falls back to the
     * default banner, and both failure paths defer to the base observer's handling.
     */
    public void getHomeImg() {
        getView().processingDialog();
        HomeImgParams params = new HomeImgParams.Builder().build();
        addSubscription(RequestClient.getHomeImg(params).subscribe(new SimpleResponseObserver<HomePageImgResponse>() {
            @Override
            public void onResponse(HomePageImgResponse response) {
                if (response.result.banner == null) {
                    getView().displayDefaultBanner();
                } else {
                    getView().fillBanner(response.result.banner);
                }
            }

            @Override
            public void onResponseStatusFail(String sub, String msg) {
                super.onResponseStatusFail(sub, msg);
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
            }
        }));
    }

    /**
     * The dialog is dismissed in onBeforeResponseOperation, ahead of the outcome handling. On
     * success the whole config and the invoice type are stored, and three home-page switches are
     * derived from the template config.
     */
    public void getAppConfig() {
        getView().processingDialog();
        // 1是联盟校端
        String isAlliedSchool = PropertiesUtil.IsAlliedSchool() ? "1" : "";
        addSubscription(RequestClient.getAppConfig(new AppConfigParams.Builder().isAlliedSchool(isAlliedSchool)
                .buildWithMerchantId(PropertiesUtil.getMerchantId()))
                .subscribe(new SimpleResponseObserver<AppConfigResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AppConfigResponse response) {
                        HybridUtils.saveConfigration(response);
                        SpsActions.setInvoiceType(response.result.invoice_type);
                        AppConfigResponse.ResultBean.TemplateBean.HomeBean homePageConfig = response.result.template.home;
                        // TextUtils.equals accepts nulls, so a missing value simply yields false;
                        // only the exact string "1" turns a switch on, e.g. "0", "true" or null
                        // all give false.
                        boolean isShowClassItem = TextUtils.equals(homePageConfig.config.is_show_course_label, "1");
                        boolean isShowHomeSearch = TextUtils.equals(homePageConfig.config.is_show_home_search, "1");
                        boolean isMessage = TextUtils.equals(homePageConfig.config.is_message, "1");
                        getView().refreshAppConfig(isShowClassItem, isShowHomeSearch, isMessage);
                    }

                    @Override
                    public void onResponseStatusFail(String sub, String msg) {
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }
                }));
    }

    /**
     * Requests function config type "1" for the merchant. Both the dialog dismissal and
     * refreshCompleted happen in onBeforeResponseOperation, ahead of the response handling.
     * Failures leave the current function list in place.
     */
    public void getMainPageConfig() {
        getView().processingDialog();
        addSubscription(RequestClient.getPageFunctionConfig(new HomePageConfigParams.Builder().type("1").buildWithMerchantId(PropertiesUtil.getMerchantId())).subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(FunctionSetResponse response) {
                getView().provideFunctionInfo(response.result.data);
            }

            @Override
            public void onResponseStatusFail(String sub, String msg) {
            }

            @Override
            public void onResponseFail(String msg) {
            }
        }));

    }

    /**
     * Nothing is loaded unless both a city name and a city id are stored or defaulted to non-empty
     * values.
     */
    public void loadMerchantDefaultInfo() {
        if (isDefaultCityLegal()) {
            requestAfterDefaultCityLoaded();
        }
    }

    /**
     * Each lookup passes the default city's value as its fallback, so the check fails only if the
     * stored value or that default is empty.
     */
    private boolean isDefaultCityLegal() {
        return !TextUtils.isEmpty(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName())) && !TextUtils.isEmpty(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
    }

    /**
     * The cached categories are requested before the network call so a stored list can appear
     * while the fresh one loads. The dialog and the featured campus request are then handed to the
     * view.
     */
    private void requestAfterDefaultCityLoaded() {
        loadCachedCategories();
        loadCategories();
        getView().processingDialog();
        getView().requestFeaturedCampus();
    }

    /**
     * The dialog opens on every pull, even when categories are already loaded and no request
     * follows.
     */
    public void pullToRefresh() {
        getView().processingDialog();
        if (!isCategoriesLoaded) loadCategories();
    }

    /**
     * The counter is reset on each call. For example, if categories are not loaded, the counter
     * becomes 1 and loadCategories runs, so refreshCompleted is not called here. If they are
     * loaded, the counter stays 0 and refreshCompleted fires immediately.
     */
    public void refreshLastFailRequests() {
        refreshCounter = 0;
        if (!isCategoriesLoaded) {
            refreshCounter++;
            loadCategories();
            Logger.BnhLogger.logger.i(TAG, "Categories reloading...");
        }
        if (refreshCounter == 0) getView().refreshCompleted();
    }

    /**
     * Runs only when an update time is stored; that time is written by loadCategories after a
     * server-reported update, so a cached list is expected to exist. Errors fall to the base
     * observer.
     */
    public void loadCachedCategories() {
        String updateTime = SpsActions.getCategoryUpdateTime();
        if (!TextUtils.isEmpty(updateTime)) {
            addSubscription(RxHelper.loadCachedCategories().subscribe(new SimpleResponseObserver<CategoryResponse>() {
                @Override
                public void onResponse(CategoryResponse response) {
                    showCategories(response);
                }
            }));
        }
    }

    /**
     * The dialog is shown only when no update time is stored, meaning there is no cached list to
     * display meanwhile. The stored time, possibly empty, goes to the server. When is_update is
     * "1", the list is shown and the new update_time is saved. Any other value keeps the current
     * list.
     */
    public void loadCategories() {
        String updateTime = SpsActions.getCategoryUpdateTime();
        if (TextUtils.isEmpty(updateTime)) {
            getView().processingDialog();
        }
        addSubscription(RequestClient.getCategories(new CategoryParams.Builder().updateTime(updateTime).build())
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse response) {
                        if ("1".equals(response.result.is_update)) {
                            showCategories(response);
                            // The time is saved only after the list is shown, so a failure while
                            // building the list leaves the old time and the next request asks
                            // again.
                            SpsActions.setCategoryUpdateTime(response.result.update_time);
                        }
                    }
                }));
    }

    /**
     * Builds the three-level tree as level-0 entities with nested sub-items, giving each level-0
     * and level-1 node its child count as a string. For example, a level-0 node whose two children
     * have 3 and 0 sub-items gets "2", and its children get "3" and "0". Level-2 nodes carry only
     * a name. A null result or an empty top list skips fillCategories, so the previous list stays
     * on screen.
     */
    private void showCategories(CategoryResponse response) {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        if (response.result != null) {
            List<CategoryResponse.Result.Level0Category> level0Categories = response.result.category;
            if (level0Categories != null && level0Categories.size() > 0) {
                // 一级标签
                for (int i = 0; i < level0Categories.size(); i++) {
                    // 二级标签
                    List<CategoryResponse.Result.Level0Category.Level1Category> level1Categories = level0Categories.get(i).child;
                    // A null child list and an empty one are treated the same, and both give the
                    // count "0".
                    boolean isLevel0HasItem = level1Categories != null && level1Categories.size() > 0;
                    CourseCategoryLevel0 level0 = new CourseCategoryLevel0(level0Categories.get(i).getName(),
                            isLevel0HasItem ? level1Categories.size() + "" : "0",
                            level0Categories.get(i).getId());
                    if (isLevel0HasItem) {
                        for (int j = 0; j < level1Categories.size(); j++) {
                            // 三级标签
                            List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> level2Categories = level1Categories.get(j).child;
                            boolean isLevel1HasItem = level2Categories != null && level2Categories.size() > 0;
                            CourseCategoryLevel1 level1 = new CourseCategoryLevel1(level1Categories.get(j).getName(),
                                    isLevel1HasItem ? level2Categories.size() + "" : "0",
                                    level1Categories.get(j).getId());
                            if (isLevel1HasItem) {
                                for (int k = 0; k < level2Categories.size(); k++) {
                                    level1.addSubItem(new CourseCategoryLevel2(level2Categories.get(k).getName()));
                                }
                            }
                            level0.addSubItem(level1);
                        }
                    }
                    data.add(level0);
                }
                getView().fillCategories(data);
            }
        }

    }


}
