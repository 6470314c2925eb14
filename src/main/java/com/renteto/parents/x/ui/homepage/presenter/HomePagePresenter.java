/*
 * Presenter that fills the home page: it sends RequestClient calls for app config, the page
 * function list, slogan and banner, categories, articles, discounted goods, teachers, campuses,
 * and the logged-in parent's messages and lessons, and passes each result to HomePageView. The
 * first load goes through loadMerchantDefaultInfo; later reloads come from pullToRefresh,
 * refreshAfterSwitchCity, and refreshLastFailRequests, which runs on a network change. RxBus login
 * and logout events call pullToRefresh for two of the templates. Every request is registered with
 * addSubscription. The request callbacks share refreshCounter, isCategoriesLoaded and lastCityId.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.DiscountHotRecommendGoodsParams;
import com.renteto.parents.api.params.ExcellentTeacherListParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomeMessageParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.HotCampusParams;
import com.renteto.parents.api.params.StudentLessonListParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class HomePagePresenter extends BasePresenter<HomePageView> {
    private static final String TAG = "HomePagePresenter";

    private int count = 5;
    /**
     * Set true only when the category request reports an update, so pullToRefresh and
     * refreshLastFailRequests fetch categories again until that happens.
     */
    private boolean isCategoriesLoaded = false;
    /**
     * Count of pending refresh callbacks. Each section callback decrements it and ends the refresh
     * once it reaches zero or less. Example: reconnecting with categories not loaded sets it to 1,
     * so the first section callback drops it to 0 and calls refreshCompleted.
     */
    private int refreshCounter = 0;
    /**
     * City id used by the last pullToRefresh or city switch. It stays null until one of them runs,
     * so the first refreshAfterSwitchCity always reloads.
     */
    private String lastCityId;

    /**
     * Every handler checks isViewAttaching before doing anything, so events that arrive while no
     * view is attached are dropped instead of reaching getView.
     */
    @Override
    protected void registerObservers() {
        //网络状态监听
        addSubscription(RxBus.toObservable(NetworkChangedEvent.class).subscribe(new ObjectObserver<NetworkChangedEvent>() {
            @Override
            public void onNext(NetworkChangedEvent event) {
                if (isViewAttaching()) {
                    refreshLastFailRequests();
                }
            }
        }));
        //登录
        addSubscription(RxBus.toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                if (isViewAttaching()) {
                    // Only templates templet001 and templet002 reload after login. Both reload
                    // discounted goods and the login-dependent section, whose content differs
                    // between a guest and a logged-in parent.
                    switch (AppConfig.templetStatus) {
                        case templet001:
                        case templet002:
                            pullToRefresh(true, true);
                            break;
                        default:
                            break;
                    }
                }
            }
        }));
        //退出登录
        addSubscription(RxBus.toObservable(LoginOutEvent.class).subscribe(new Action1<LoginOutEvent>() {
            @Override
            public void call(LoginOutEvent loginOutEvent) {
                if (isViewAttaching()) {
                    switch (AppConfig.templetStatus) {
                        case templet001:
                        case templet002:
                            pullToRefresh(true, true);
                            break;
                        default:
                            break;
                    }
                }
            }
        }));
    }

    /**
     * Shows the processing dialog and asks for the merchant's app config. The response is stored
     * through HybridUtils and SpsActions, and three home-page switches are sent to the view.
     * Failures are ignored, so the view keeps its current state.
     */
    public void getAppConfig() {
        getView().processingDialog();
        // Sends "1" when PropertiesUtil reports an allied school, and an empty string otherwise.
        String allied_schools = PropertiesUtil.IsAlliedSchool() ? "1" : "";
        addSubscription(RequestClient.getAppConfig(new AppConfigParams.Builder()
                .isAlliedSchool(allied_schools)
                .buildWithMerchantId(PropertiesUtil.getMerchantId()))
                .subscribe(new SimpleResponseObserver<AppConfigResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        // This runs before either the success or the failure handlers, so the
                        // dialog is closed and the refresh ends whether or not the request
                        // succeeds.
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(AppConfigResponse response) {
                        HybridUtils.saveConfigration(response);
                        SpsActions.setInvoiceType(response.result.invoice_type);
                        // Each switch is on only when the server sends the string "1". Any other
                        // value, including null, turns it off.
                        AppConfigResponse.ResultBean.TemplateBean.HomeBean homeBean = response.result.template.home;
                        boolean isShowCurrentLesson = TextUtils.equals(homeBean.config.is_show_course_label, "1");
                        boolean isShowSearch = TextUtils.equals(homeBean.config.is_show_home_search, "1");
                        boolean isShowMessage = TextUtils.equals(homeBean.config.is_message, "1");

                        //刷新AppConfig
                        getView().refreshAppConfig(isShowCurrentLesson, isShowSearch, isShowMessage);
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }

    /**
     * Asks for the home page's function entries, with type "1", and passes result.data to the
     * view. Like getAppConfig, it closes the dialog and ends the refresh before handling the
     * result.
     */
    public void getMainPageConfig() {
        getView().processingDialog();
        addSubscription(RequestClient.getPageFunctionConfig(new HomePageConfigParams.Builder()
                .type("1")
                .buildWithMerchantId(PropertiesUtil.getMerchantId()))
                .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {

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
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }


    /**
     * Loads article info and closes the dialog before the result is handled. It does not call
     * refreshCompleted, so it takes no part in ending a pull-to-refresh.
     */
    public void getArticleInfo() {
        getView().processingDialog();
        addSubscription(RequestClient.getArticleInfo(new ArticleInfoParams.Builder()
                .build())
                .subscribe(new SimpleResponseObserver<ArticleInfoResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ArticleInfoResponse response) {
                        getView().provideArticleInfo(response.result);
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }

    /**
     * Asks for the parent's home messages by parent id. Its callback decrements refreshCounter, so
     * it counts toward ending the refresh along with the other section requests.
     */
    public void getHomeMessage() {
        addSubscription(RequestClient.getHomeMessage(new HomeMessageParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<HomeMessageResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Uses <= 0 rather than == 0, because the counter is only raised in
                        // refreshLastFailRequests. On a normal refresh it starts at 0 or below, so
                        // the first callback already ends the refresh.
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(HomeMessageResponse response) {
                        getView().displayMessage(response.result);
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }

    /**
     * Asks for the parent's lesson list with an empty student id and shows it through
     * displayStudentLesson. Completion is handled by the same counter as the other sections.
     */
    public void getStudentLessonList() {
        addSubscription(RequestClient.getStudentLessonList(new StudentLessonListParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId("")
                .build())
                .subscribe(new SimpleResponseObserver<StudentLessonResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(StudentLessonResponse response) {
                        getView().displayStudentLesson(response.result);
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }

    /**
     * Sends the stored city id, with "115" passed as the fallback argument, plus the stored
     * latitude and longitude, and shows the discounted and recommended goods.
     */
    public void getDiscountHotRecommendGoods() {
        addSubscription(RequestClient.getDiscountHotRecommendGoods(new DiscountHotRecommendGoodsParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .build())
                .subscribe(new SimpleResponseObserver<DiscountHotRecommendGoodsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(DiscountHotRecommendGoodsResponse response) {
                        getView().displayGrabDiscount(response.result);
                    }

                    @Override
                    public void onResponseFail(String message) {
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }

    /**
     * Asks for the first page of up to 100 excellent teachers for the stored city and passes the
     * whole response to the view.
     */
    public void getExcellentTeacher() {
        addSubscription(RequestClient.getExcellentTeacher(new ExcellentTeacherListParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .curr_page("1")
                .page_size("100")
                .build())
                .subscribe(new SimpleResponseObserver<ExcellentTeacherResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(ExcellentTeacherResponse response) {
                        getView().displayExcellentTeacher(response);
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // A transport failure passes null so the view can handle an empty teacher
                        // section. A status failure leaves the section as it is.
                        getView().displayExcellentTeacher(null);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }

    /**
     * Asks for the first page of up to 100 popular campuses for the stored city. As with teachers,
     * a transport failure sends null to the view.
     */
    public void getHotCampus() {
        addSubscription(RequestClient.getHotCampus(new HotCampusParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .curr_page("1")
                .page_size("100")
                .build())
                .subscribe(new SimpleResponseObserver<HotCampusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(HotCampusResponse response) {
                        getView().displayHotCampus(response);
                    }

                    @Override
                    public void onResponseFail(String message) {
                        getView().displayHotCampus(null);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                    }
                }));
    }

    /**
     * Loads the slogan and banner image. It has no onBeforeResponseOperation override, so it
     * neither closes the processing dialog nor changes refreshCounter.
     */
    public void getHomeSlogan() {
        addSubscription(RequestClient.getHomeImg(new HomeImgParams.Builder().build()).subscribe(new SimpleResponseObserver<HomePageImgResponse>() {

            @Override
            public void onResponse(HomePageImgResponse response) {
                // The slogan is filled only when a result exists. The banner is passed as null
                // when the result or its banner is missing.
                if (response.result != null) {
                    getView().fillSlogan(response.result.slogan);
                }
                if (response.result == null || response.result.banner == null) {
                    getView().fillBanner(null, Constants.BannerWidthDefault, Constants.BannerHeightDefault);
                } else {
                    getView().fillBanner(response.result.banner, Constants.BannerWidthDefault, Constants.BannerHeightDefault);
                }
            }

            // Both failure overrides only call the parent handlers, so the slogan and banner keep
            // their old values when the request fails.
            @Override
            public void onResponseStatusFail(String status, String message) {
                super.onResponseStatusFail(status, message);
            }

            @Override
            public void onResponseFail(String message) {
                super.onResponseFail(message);
            }
        }));
    }

    /**
     * The first-load entry point. It sends no requests when the stored city name or city id is
     * empty.
     */
    public void loadMerchantDefaultInfo(boolean needDiscountGoods, boolean needTemplete, boolean needArticle) {
        if (isDefaultCityLegal()) {
            //加载默认城市数据
            requestAfterDefaultCityLoaded(needDiscountGoods, needTemplete, needArticle);
        }
    }

    /**
     * Passes the default city's name and code to SpsActions and requires that neither returned
     * value is empty.
     */
    private boolean isDefaultCityLegal() {
        return !TextUtils.isEmpty(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()))
                && !TextUtils.isEmpty(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
    }


    /**
     * Categories are requested first, then config, function list and slogan. The three flags add
     * discounted goods, the login-dependent section and articles. lastCityId is not set here, so a
     * later refreshAfterSwitchCity will still reload.
     */
    private void requestAfterDefaultCityLoaded(boolean needDiscountGoods, boolean needTemplete, boolean needArticle) {
        loadCategories();
        // getAppConfig and getMainPageConfig also open the processing dialog, and each closes it
        // in its own onBeforeResponseOperation.
        getView().processingDialog();
        getAppConfig();
        getMainPageConfig();
        getHomeSlogan();
        if (needDiscountGoods) {
            getDiscountHotRecommendGoods();
        }
        if (needTemplete) {
            getTempleteInterfaceInfo();
        }
        if (needArticle) {
            getArticleInfo();
        }
    }

    /**
     * A logged-in parent gets both messages and lessons, each decrementing refreshCounter. A guest
     * gets the section hidden and the refresh ended at once, since no counted request is sent.
     */
    private void getTempleteInterfaceInfo() {
        if (RenteToParent.hasLogined()) {
            getHomeMessage();
            getStudentLessonList();
        } else {
            getView().hideTempleteView();
            getView().refreshCompleted();
        }
    }


    /**
     * The request includes the stored update time. The flag is cleared first, so it only ends up
     * true when this response reports an update.
     */
    public void loadCategories() {
        isCategoriesLoaded = false;
        String updateTime = SpsActions.getCategoryUpdateTime();
        addSubscription(RequestClient.getCategories(new CategoryParams
                .Builder()
                .updateTime(updateTime)
                .build())
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse response) {
                        // A response whose is_update is not "1" leaves both the flag and the
                        // stored update time unchanged, so the next refresh will request
                        // categories again.
                        if ("1".equals(response.result.is_update)) {
                            isCategoriesLoaded = true;
                            SpsActions.setCategoryUpdateTime(response.result.update_time);
                        }
                    }
                }));
    }


    /**
     * Reloads city-dependent data only when the selected city differs from the last loaded one.
     */
    public void refreshAfterSwitchCity(boolean needDiscountGoods, boolean needTemplete) {
        // The current city id is the receiver of equals, so a null lastCityId simply counts as a
        // change. Example: after pullToRefresh stores the current city, a switch back to that same
        // city returns here without any request.
        if (SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()).equals(lastCityId)) {
            return;
        }
        // Stored before the requests are sent, so a second call for the same city returns early
        // even if the first requests are still running.
        lastCityId = SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode());

        if (needDiscountGoods) {
            getDiscountHotRecommendGoods();
        }
        if (needTemplete) {
            getTempleteInterfaceInfo();
        }

    }

    /**
     * Reloads the whole page. lastCityId is stored first so that a following
     * refreshAfterSwitchCity for the same city does nothing. Categories are reloaded only while
     * isCategoriesLoaded is still false.
     */
    public void pullToRefresh(boolean needDiscountGoods, boolean needTemplete) {
        lastCityId = SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode());
        getView().processingDialog();
        getHomeSlogan();
        getAppConfig();
        getMainPageConfig();
        if (needDiscountGoods) {
            getDiscountHotRecommendGoods();
        }
        if (needTemplete) {
            getTempleteInterfaceInfo();
        }
        if (!isCategoriesLoaded) {
            loadCategories();
        }
    }

    /**
     * 当网络重连时，加载失败的请求
     */
    public void refreshLastFailRequests() {
        // Reset to 0 so that counts left over from an earlier refresh, including negative ones, do
        // not delay completion.
        refreshCounter = 0;
        getHomeSlogan();
        getAppConfig();
        getMainPageConfig();
        if (!isCategoriesLoaded) {
            // The counter is raised only for categories. Slogan, config and the function list are
            // not counted, since config and the function list end the refresh in their own
            // callbacks.
            ++refreshCounter;
            loadCategories();
            Logger.BnhLogger.logger.i(TAG, "Categories reloading...");
        }
        // With nothing counted, for example when categories are already loaded, the refresh ends
        // right away instead of waiting on a decrement that no pending request would make.
        if(refreshCounter == 0 ){
            getView().refreshCompleted();
        }
    }
}
