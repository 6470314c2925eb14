/*
 * Drives a home page view: it listens on RxBus for notice, network, user-presence and login events
 * and loads banners, recommended lessons, app configuration, function buttons and the course
 * category tree through RequestClient, pushing each result into the view. Every bus listener and
 * request is registered through addSubscription, and most callbacks first check isViewAttaching or
 * talk straight to getView(). loadMerchantDefaultInfo starts the first load only when a stored
 * city is present, while pullToRefresh, also reached from network-change and login events, repeats
 * the requests. Categories are drawn first from a local cache and then replaced when the server
 * reports a newer version, keyed on a stored update time.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AppConfigParams;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.params.RecommendGoodsParams;
import com.renteto.parents.api.response.AppConfigResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.RecommendLessonResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.api.result.CourseCategoryLevel0;
import com.renteto.parents.x.api.result.CourseCategoryLevel1;
import com.renteto.parents.x.api.result.CourseCategoryLevel2;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.event.rx.NoticeEvent;
import com.renteto.parents.x.event.rx.UserPresentStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.HomePageTemFifthView;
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

/**
 * 主页处理类
 */
public class HomePageTemFifthPresenter extends BasePresenter<HomePageTemFifthView> {

    private static final String TAG = "HomePageTemFourthPresenter";

    /**
     * Gates the category request inside pullToRefresh: while this stays false, every pull refresh
     * also calls loadCategories.
     */
    private boolean isCategoriesLoaded = false;
    /**
     * 定位到的城市地区id
     */
    private String lastCityId;
    /**
     * 相关联的请求数量
     * 为了控制调用刷新UI方法
     */
    private int refreshCounter = 0;

    @Override
    protected void registerObservers() {
        // Notices are filtered by host so that a notice meant for another page's host is not acted
        // on here.
        addSubscription(RxBus.toObservable(NoticeEvent.class)
                .subscribe(new Action1<NoticeEvent>() {
                    @Override
                    public void call(NoticeEvent noticeEvent) {
                        if (isViewAttaching() && noticeEvent.host.equals(getView().host())) {
                            switch (noticeEvent.notifyType) {
                                case "3":
                                    break;
                                case "6":

                                    break;
                            }
                        }
                    }
                }));

        // A network change reruns the whole pull-refresh request set through
        // refreshLastFailRequests, but only while a view is attached.
        addSubscription(RxBus.toObservable(NetworkChangedEvent.class)
                .subscribe(new ObjectObserver<NetworkChangedEvent>() {
                    @Override
                    public void onNext(NetworkChangedEvent object) {
                        if (isViewAttaching()) {
                            refreshLastFailRequests();
                        }
                    }
                }));

        addSubscription(RxBus.toObservable(UserPresentStatusChangedEvent.class)
                .subscribe(new Action1<UserPresentStatusChangedEvent>() {
                    @Override
                    public void call(UserPresentStatusChangedEvent userPresentStatusChangedEvent) {
                        if (isViewAttaching()) {
                           // Forwards the event's isUserPresent flag unchanged so the view can
                           // switch its location display.
                           getView().switchLocationStatus(userPresentStatusChangedEvent.isUserPresent);
                        }
                    }
                }));
        addSubscription(RxBus.toObservable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent loginEvent) {
                        if(isViewAttaching()){
                            // After login the page is refreshed so that getHomeRecommend is sent
                            // again, now with the logged-in parent id instead of an empty string.
                            pullToRefresh();
                        }
                    }
                }));
    }






    /**
     * Requests the banner images, showing the processing dialog while the request is outstanding.
     */
    public void getHomeImg(){
        getView().processingDialog();
        addSubscription(RequestClient.getHomeImg(new HomeImgParams.Builder()
                .build())
                .subscribe(new SimpleResponseObserver<HomePageImgResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Dismissal sits in onBeforeResponseOperation rather than in onResponse,
                        // so it does not depend on which banner branch is taken.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(HomePageImgResponse response) {
                        // A null banner list falls back to the view's default banner instead of
                        // filling an empty carousel.
                        if (response.result.banner == null) {
                            getView().displayDefaultBanner();
                        } else {
                            getView().fillBanner(response.result.banner);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }
                }));

    }

    /**
     * 判断是否需要获取首页默认的campus和region
     */
    public void loadMerchantDefaultInfo() {
        // The home requests start only when both the stored city name and the stored city id are
        // non-empty; otherwise nothing is requested here.
        if (isDefaultCityLegal()) {
            //收藏的默认城市和学校有效则显示默认城市
            requestAfterDefaultCityLoaded();
        }
    }

    /**
     * 判断本地的默认城市和默认学校在异常情况下是否被删除
     */
    private boolean isDefaultCityLegal() {
        // Each lookup is given the DEFAULT city's value as its argument; TextUtils.isEmpty treats
        // null and "" alike, so either a null or an empty result makes the city illegal.
        return !TextUtils.isEmpty(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()))
                && !TextUtils.isEmpty(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
    }

    /**
     * 默认城市加载成功后进行首页接口的请求
     */
    private void requestAfterDefaultCityLoaded() {
        // The cached categories are requested before the network categories so the view can show
        // stored data first; loadCategories then overwrites it only if the server reports an
        // update.
        loadCachedCategories();
        loadCategories();
        getView().processingDialog();
        getView().requestFeaturedCampus();
        getHomeRecommend();
    }

    public void getHomeRecommend() {
        // Recommended lessons are requested for the stored city id and coordinates; parentId is
        // sent as an empty string when nobody is logged in.
        addSubscription(RequestClient.getHomeRecommendGoods(new RecommendGoodsParams.Builder()
                .cityId(SpsActions.cityId("115"))
                .lat(SpsActions.lat())
                .lng(SpsActions.lng())
                .parentId(RenteToParent.hasLogined() ? RenteToParent.getParentId() : "")
                .build())
                .subscribe(new SimpleResponseObserver<RecommendLessonResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Each recommendation response lowers refreshCounter, and the view's
                        // refreshCompleted is called once the counter is at zero or below.
                        refreshCounter--;
                        if (refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(RecommendLessonResponse recommendLessonResponse) {
                        // The result list is handed to the view as received, with no filtering
                        // here.
                        getView().displayRecommed(recommendLessonResponse.result);
                    }

                    // Status failures and transport failures are not shown to the user by this
                    // request.
                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                    }

                    @Override
                    public void onResponseFail(String msg) {

                    }
                }));
    }

    /**
     * Records the current stored city id in lastCityId, then issues the recommendation, app-config
     * and function-button requests; categories are requested only while isCategoriesLoaded is
     * false.
     */
    public void pullToRefresh() {
        getView().processingDialog();
        lastCityId = SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode());
        getView().processingDialog();
        getHomeRecommend();
        getAppConfig();
        getMainPageConfig();
        if (!isCategoriesLoaded) {
            loadCategories();
        }
    }


    /**
     * Recovery after a network change is a full pull refresh rather than a retry of single
     * requests.
     */
    public void refreshLastFailRequests() {
        pullToRefresh();
    }
    /**
     * 显示已有目录数据
     */
    public void loadCachedCategories() {
        // An empty stored update time means no categories have ever been saved, so there is no
        // cache to read and the method returns without subscribing.
        if(TextUtils.isEmpty(SpsActions.getCategoryUpdateTime())) return;
        addSubscription(RxHelper.loadCachedCategories()
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse categoryResponse) {
                        showCategories(categoryResponse);
                    }
                }));
    }

    public void loadCategories() {
        // The stored update time is sent to the server so it can answer whether the category tree
        // changed since that version.
        String categoryUpdateTime = SpsActions.getCategoryUpdateTime();
        // With no stored update time there is no cached tree on screen yet, so the processing
        // dialog is shown while the first copy loads.
        if (TextUtils.isEmpty(categoryUpdateTime)) {
            getView().processingDialog();
        }
        addSubscription(RequestClient.getCategories(new CategoryParams.Builder()
                .updateTime(categoryUpdateTime)
                .build())
                .subscribe(new SimpleResponseObserver<CategoryResponse>() {
                    @Override
                    public void onResponse(CategoryResponse categoryResponse) {
                        // Only is_update equal to "1" redraws the tree; any other value leaves the
                        // cached tree shown by loadCachedCategories in place.
                        if ("1".equals(categoryResponse.result.is_update)) {
                            showCategories(categoryResponse);
                            // The new update time is saved after the tree is shown, so the next
                            // request asks for changes since this version.
                            SpsActions.setCategoryUpdateTime(categoryResponse.result.update_time);
                        }
                    }
                }));
    }

    /**
     * Builds a three-level tree of view items from the response; each level-0 and level-1 item
     * carries its child count as a string, for example a level-0 category with two level-1
     * children is built with "2", and one with a null or empty child list with "0".
     */
    private void showCategories(CategoryResponse categoryResponse) {
        ArrayList<MultiItemEntity> lvl0 = new ArrayList<>();
        if (categoryResponse.result != null) {
            List<CategoryResponse.Result.Level0Category> level0CategoryList = categoryResponse.result.category;
            if (level0CategoryList != null && level0CategoryList.size() > 0) {
                for (int i = 0; i < level0CategoryList.size(); i++) {
                    List<CategoryResponse.Result.Level0Category.Level1Category> level1CategoryList = level0CategoryList.get(i).child;
                    boolean hasChild0 = level1CategoryList != null && level1CategoryList.size() > 0;
                    CourseCategoryLevel0 level0 = new CourseCategoryLevel0(level0CategoryList.get(i).getName(), (hasChild0 ? (level1CategoryList.size() + "") : "0"), level0CategoryList.get(i).getId());
                    if (hasChild0) {
                        for (int j = 0; j < level1CategoryList.size(); j++) {
                            List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> level2CategoryList = level1CategoryList.get(j).child;
                            boolean hasChild1 = level2CategoryList != null && level2CategoryList.size() > 0;
                            CourseCategoryLevel1 level1 = new CourseCategoryLevel1(level1CategoryList.get(j).getName(), (hasChild1 ? (level2CategoryList.size() + "") : "0"), level1CategoryList.get(j).getId());
                            if (hasChild1) {
                                for (int k = 0; k < level2CategoryList.size(); k++) {
                                    // Level-2 items carry only the name; no id or child count is
                                    // passed to them.
                                    CourseCategoryLevel2 level2 = new CourseCategoryLevel2(level2CategoryList.get(k).getName());
                                    level1.addSubItem(level2);
                                }
                            }
                            level0.addSubItem(level1);
                        }
                    }
                    lvl0.add(level0);
                }
                // fillCategories is reached only when the level-0 list is non-empty, so a null
                // result or an empty category list leaves the view's current tree untouched.
                getView().fillCategories(lvl0);
            }
        }

    }

    /**
     * 获取App配置接口
     */
    public void getAppConfig() {
        getView().processingDialog();
        String isAlliedSchool;
        // The allied-school flag is sent as "1" when PropertiesUtil reports an allied school and
        // as an empty string otherwise.
        if (PropertiesUtil.IsAlliedSchool()) {
            isAlliedSchool = "1";
        } else {
            isAlliedSchool = "";
        }
        addSubscription(RequestClient.getAppConfig(new AppConfigParams.Builder()
                .isAlliedSchool(isAlliedSchool)
                .buildWithMerchantId(PropertiesUtil.getMerchantId()))
                .subscribe(new SimpleResponseObserver<AppConfigResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AppConfigResponse response) {
                        // The whole response is saved through HybridUtils and the invoice type is
                        // stored before the home flags are read.
                        HybridUtils.saveConfigration(response);
                        SpsActions.setInvoiceType(response.result.invoice_type);
                        AppConfigResponse.ResultBean.TemplateBean.HomeBean homeBean = response.result.template.home;
                        // Each flag is true only for the exact string "1"; TextUtils.equals is
                        // null-safe, so a missing value yields false rather than an exception.
                        boolean isLabel = TextUtils.equals(homeBean.config.is_show_course_label, "1");
                        boolean is_show_home_search = TextUtils.equals(homeBean.config.is_show_home_search, "1");
                        boolean is_Message = TextUtils.equals(homeBean.config.is_message, "1");
                        // The three booleans are passed in the order label, home search, message.
                        getView().refreshAppConfig(isLabel, is_show_home_search, is_Message);
                    }

                    @Override
                    public void onResponseFail(String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {

                    }
                }));
    }

    /**
     * 获取首页不同的功能按钮
     */
    public void getMainPageConfig() {
        // Requests the home function buttons with type "1" for the configured merchant.
        getView().processingDialog();
        addSubscription(RequestClient.getPageFunctionConfig(new HomePageConfigParams.Builder()
                .type("1")
                .buildWithMerchantId(PropertiesUtil.getMerchantId()))
                .subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                        // This callback also calls refreshCompleted, so a pull refresh can be
                        // marked complete by this request as well as by the recommendation
                        // counter.
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponse(FunctionSetResponse functionSetResponse) {
                        // The function data list is passed to the view as received.
                        getView().provideFunctionInfo(functionSetResponse.result.data);
                    }

                    // Failures of this request produce no message to the user.
                    @Override
                    public void onResponseFail(String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {

                    }
                }));
    }

}
