/*
 * Loads and refreshes the home screen for the current student. getStudentStatus is the hub, and
 * pullToRefresh, the login and network events, and the location chain getCityInfo → getCampusInfo
 * → loadMerchantDefaultInfo all lead into it. From the status response it fans out to the banner,
 * three offline course lists, online courses and activity courses, and optionally to the student
 * list and then the popup ad. The course and recommend callbacks share refreshCounter to decide
 * when to end the view's refresh state. Current student, grade, city and status are read from and
 * saved to SpsActions.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ActiveCourseParams;
import com.renteto.parents.api.params.CityAndCampusParams;
import com.renteto.parents.api.params.HomeAdParams;
import com.renteto.parents.api.params.HomeImgParams;
import com.renteto.parents.api.params.OffLineCourseParams;
import com.renteto.parents.api.params.OnlineCourseParams;
import com.renteto.parents.api.params.RecommendParams;
import com.renteto.parents.api.params.StudentStatusParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.ActiveCourseResponse;
import com.renteto.parents.api.response.CampusInfoResponse;
import com.renteto.parents.api.response.CityInfoResponse;
import com.renteto.parents.api.response.HomeAdResponse;
import com.renteto.parents.api.response.HomeBannerResponse;
import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.api.response.OffLineCourseResponse;
import com.renteto.parents.api.response.OnLineCourseResponse;
import com.renteto.parents.api.response.StudentStatusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.event.rx.NoticeEvent;
import com.renteto.parents.x.event.rx.UserPresentStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.HopeArtMainView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class HopeArtMainPresenter extends BasePresenter<HopeArtMainView> {
    private final static String TAG = "HopeArtMainPresenter";
    /**
     * Decremented in onBeforeResponseOperation of the course and recommend requests. Once it is at
     * or below zero, the view's refresh state is completed. It starts at 0, so the first of those
     * requests to finish already takes it to -1.
     */
    private int refreshCounter = 0; // 请求结束计数

    @Override
    protected void registerObservers() {
        addSubscription(RxBus.toObservable(NoticeEvent.class).subscribe(new Action1<NoticeEvent>() {
            @Override
            public void call(NoticeEvent noticeEvent) {
                // Handles the event only while a view is attached and only when the event's host
                // string equals the one the view reports.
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

        addSubscription(RxBus.toObservable(NetworkChangedEvent.class).subscribe(new ObjectObserver<NetworkChangedEvent>() {
            @Override
            public void onNext(NetworkChangedEvent networkChangedEvent) {
                // A network change reloads the page through pullToRefresh(false), so the popup ad
                // is not requested again.
                if (isViewAttaching()) {
                    refreshLastFailRequests();
                }
            }
        }));

        addSubscription(RxBus.toObservable(UserPresentStatusChangedEvent.class).subscribe(new Action1<UserPresentStatusChangedEvent>() {
            @Override
            public void call(UserPresentStatusChangedEvent userPresentStatusChangedEvent) {
            }
        }));

        addSubscription(RxBus.toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                // After login the whole page is reloaded with trim set to true, so the popup ad is
                // requested as well.
                if (isViewAttaching()) {
                   pullToRefresh(true);
                }
            }
        }));
    }




    /**
     * 获取首页顶部广告条信息
     */
    public void getHomeImg(String status) {
        // Requests the banner (type "1") for the given status string, which getStudentStatus
        // passes as the push target.
        getView().processingDialog();
        HomeImgParams params = new HomeImgParams.Builder()
                .type("1")
                .push_target(status)
                .build();
        addSubscription(RequestClient.getNewHomeImg(params).subscribe(new SimpleResponseObserver<HomeBannerResponse>() {

            @Override
            public void onResponse(HomeBannerResponse response) {
                // A response with no data falls back to the default banner, the same as a failed
                // request. A status failure changes nothing.
                if(response.result.data==null){
                    getView().displayDefaultBanner();
                }else {
                    getView().fillBanner(response.result.data);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                getView().displayDefaultBanner();
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {

            }


        }));
    }

    /**
     * Entry point after a campus has been saved. It starts the same chain as
     * requestAfterDefaultCityLoaded, with the popup ad included.
     */
    public void loadMerchantDefaultInfo() {
        requestAfterDefaultCityLoaded();
    }

    private boolean isDefaultCityLegal() {
        // True only when both the stored city name and the stored city id are non-empty, each read
        // with the default city's value passed in.
        return !TextUtils.isEmpty(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName())) && !TextUtils.isEmpty(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
    }

    /**
     * Shows the progress dialog and asks the view for featured campuses. It then starts the status
     * request, which triggers every other home page request.
     */
    private void requestAfterDefaultCityLoaded() {
        getView().processingDialog();
        getView().requestFeaturedCampus();
        getStudentStatus(true);
    }

    /**
     * @param trim 是否加载弹窗广告
     */
    public void getStudentStatus(boolean trim) {
        // The request uses the parent id and the stored student's id. The success callback is
        // where all further loading starts. On failure nothing else is requested.
        addSubscription(RequestClient.getStudentStatus(new StudentStatusParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(SpsActions.getStudent().student_id)
                .build())
                .subscribe(new SimpleResponseObserver<StudentStatusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(StudentStatusResponse response) {
                        // The status is saved before the course requests below are started because
                        // they read it back through SpsActions.getStudentStatus(). The banner
                        // request instead receives the raw response string.
                        SpsActions.setStudentStatus(response.result);
                        // The view is told whether the status string contains "2".
                        getView().providerActivenable(response.result.contains("2"));
                        //获取弹窗广告
                        if(trim){
                            // Picks the popup ad's push target. If the status contains "2", only
                            // "2" is sent. Otherwise the whole string is sent. For example, "1,2"
                            // sends "2" and "1,3" sends "1,3".
                            if(response.result.indexOf("2")==-1){
                                loadOneChildren(response.result);
                            }else {
                                loadOneChildren("2");
                            }
                        }
                        //获取首页banner
                        getHomeImg(response.result);
                        //获取系统课程
                        getOffLineCourse("1");
                        //获取免费课程
                        getOffLineCourse("2");
                        //获取试听课程
                        getOffLineCourse("3");
                        //获取线上课程
                        getOnlineCourse();
                        //获取活动课程
                        getActiveCourse();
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
     * Fetches the parent's students to get the id that the popup ad request needs.
     */
    public void loadOneChildren(String push_target) {
        getView().processingDialog();
        addSubscription(RequestClient.getStudentList(new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build()).subscribe(new SimpleResponseObserver<StudentsResponse>() {
            @Override
            public void onResponse(StudentsResponse response) {
                    // Only the first student in the list is used, so the list must not be empty.
                    // The grade is passed to the view only when its name is not an empty string.
                    if(!"".equals(response.result.get(0).student_school_grade_name)) {
                        getView().setStudentGrand(response.result.get(0));
                    }
                // The current city's id is the value sent as campus_id in getDialogAdImg.
                getDialogAdImg(push_target, SpsActions.getCurrentCity().getId(), response.result.get(0).id);

            }

            @Override
            public void onResponseFail(String msg) {

            }

            @Override
            public void onResponseOptionFail() {

            }
            @Override
            public void onResponseStatusFail(String code, String msg) {

            }
        }));
    }

    /**
     * Requests popup ads (type "2") and turns each entry into an AdInfo with an id, an image and a
     * target URL before handing the list to the view.
     */
    public void getDialogAdImg(String status,String city_id,String student_id) {
        SpsActions.getDialogShowTime();
        HomeAdParams params = new HomeAdParams.Builder()
                .type("2")
                .parent_id(RenteToParent.getParentId())
                .push_target(status)
                .campus_id(city_id)
                .student_id(student_id)
                .build();
        Log.d("测试===========","params.toString()=="+params.toString());
        addSubscription(RequestClient.getHomeAdImg(params).subscribe(new SimpleResponseObserver<HomeAdResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(HomeAdResponse response) {
                // Nothing is shown unless the status flag is true and data is present.
                if (!(response.status && response.result.data != null)) {
                    return;
                }
                List<AdInfo> campusInfos = new ArrayList<>();
                for (HomeAdResponse.ResultBean.DataBean activeInfo : response.result.data) {
                    AdInfo campusInfo = new AdInfo();
                    campusInfo.setAdId(activeInfo.id);
                    campusInfo.setActivityImg(activeInfo.resource_path);
                    // Entries with line_type "2" use their own URL as given. All other entries get
                    // a hybrid page URL built from data_type.
                    if(activeInfo.line_type.equals("2")){
                        campusInfo.setUrl(activeInfo.line_url);
                    }else {
                        HashMap<String, String> params = new HashMap<>();
                        // Every hybrid URL carries the entry's data_id as goodsId.
                        params.put("goodsId", activeInfo.data_id);
                        // Types "9", "10", "11", "1" and "2" each map to their own page with
                        // goodsId only.
                        if (activeInfo.data_type.equals("9")) {
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.subscribe, params).toString());
                        } else if (activeInfo.data_type.equals("10")) {
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.voucher, params).toString());
                        } else if (activeInfo.data_type.equals("11")) {
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.help, params).toString());
                        } else if (activeInfo.data_type.equals("1")) {
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.levelexam, params).toString());
                        } else if (activeInfo.data_type.equals("2")) {
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.match, params).toString());
                        } else if (activeInfo.data_type.equals("3")) {
                            // Types "3" to "6" also add courseType. For example, type "5" with
                            // data_id "7" builds the details page with goodsId=7 and courseType=2.
                            params.put("courseType", "camp");
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.camp, params).toString());
                        } else if (activeInfo.data_type.equals("4")) {
                            params.put("courseType", "1");
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.details, params).toString());
                        } else if (activeInfo.data_type.equals("5")) {
                            params.put("courseType", "2");
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.details, params).toString());
                        } else if (activeInfo.data_type.equals("6")) {
                            params.put("courseType", "3");
                            campusInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.details, params).toString());
                        }
                    }
                    // An entry whose data_type matches no branch is still added, but its URL is
                    // never set.
                    campusInfos.add(campusInfo);
                }
                getView().displayAdDialog(campusInfos);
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
     * 获取活动课程
     */
    public void getActiveCourse() {
        // The request sends the stored student id, current city id, student status and grade id,
        // with type "2".
        addSubscription(RequestClient.getActiveCourse(new ActiveCourseParams.Builder()
                .studentId(SpsActions.getStudent().student_id)
                .campusId(SpsActions.getCurrentCity().getId())
                .student_status(SpsActions.getStudentStatus())
                .gradeId(SpsActions.getGrade().id)
                .type("2")
                .build()).subscribe(new SimpleResponseObserver<ActiveCourseResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // Runs before the response is handled, so a failed request also counts toward
                // ending the refresh.
                if (--refreshCounter <= 0) {
                    getView().refreshCompleted();
                }
            }

            @Override
            public void onResponse(ActiveCourseResponse response) {
                for (ActiveCourseResponse.ResultBean.ActiveCourse course : response.result.data) {
                    // Both times are parsed with the pattern "yyyy-MM-dd HH:mm:ss". useTime is the
                    // end timestamp minus the start timestamp, as returned by
                    // DateUtil.date2TimeStamp.
                    Long time1 = DateUtil.date2TimeStamp(course.count_down_end,"yyyy-MM-dd HH:mm:ss");
                    Long time2 = DateUtil.date2TimeStamp(course.count_down_start, "yyyy-MM-dd HH:mm:ss");
                    course.useTime =time1-time2;
                }
                getView().displayActiveCourse(response.result.data);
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
     * 根据年级获取线下课程
     */
    public void getOffLineCourse(final String courseType) {
        // courseType chooses the list: "1" for system courses, "2" for free courses, "3" for trial
        // courses. Grade, status, student and city come from SpsActions.
        addSubscription(RequestClient.getOffLineCourse(new OffLineCourseParams.Builder()
                .gradeId(SpsActions.getGrade().id)
                .student_status(SpsActions.getStudentStatus())
                .courseType(courseType)
                .studentId(SpsActions.getStudent().student_id)
                .campusId(SpsActions.getCurrentCity().getId())
                .build()).subscribe(new SimpleResponseObserver<OffLineCourseResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                if (--refreshCounter <= 0) {
                    getView().refreshCompleted();
                }
            }

            @Override
            public void onResponse(OffLineCourseResponse response) {
                // courseType is final so the callback can choose which view method gets the data.
                // Any other value is fetched but not displayed.
                if ("1".equals(courseType)) {
                    getView().displaySystemCourse(response.result.data);
                } else if ("2".equals(courseType)) {
                    getView().displayFreeCourse(response.result.data);
                } else if ("3".equals(courseType)) {
                    getView().displayAuditionCourse(response.result.data);

                }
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
     * 获取线上课程
     */
    public void getOnlineCourse() {
        // The online course request is filtered only by the stored student status.
        addSubscription(RequestClient.getOnlineCourse(new OnlineCourseParams.Builder()
                .student_status(SpsActions.getStudentStatus())
                .build()).subscribe(new SimpleResponseObserver<OnLineCourseResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                if (--refreshCounter <= 0) {
                    getView().refreshCompleted();
                }
            }

            @Override
            public void onResponse(OnLineCourseResponse response) {
                getView().displayOnlineCourse(response.result.data);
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
     * 首页为您推荐
     */
    public void getHomeRecommend() {
        // Requests recommendations for the stored student and current city. Like the course
        // requests, it counts down refreshCounter.
        addSubscription(RequestClient.getHopeArtRecommend(new RecommendParams.Builder()
                .studentId(SpsActions.getStudent().student_id)
                .campusId(SpsActions.getCurrentCity().getId()).build())
                .subscribe(new SimpleResponseObserver<HopeRecommendResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        if (--refreshCounter <= 0) {
                            getView().refreshCompleted();
                        }
                    }

                    @Override
                    public void onResponse(HopeRecommendResponse response) {
                        getView().displayRecommed(response.result);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                    }
                }));
    }



    /*****************************定位数据加载******************************/
    private String lastCityId;

    /**
     * First step of the location chain. It resolves the given coordinates to cities, then asks for
     * campuses in the first city returned.
     */
    public void getCityInfo(final String lat, final String lng) {
        addSubscription(RequestClient.getCityInfo(new CityAndCampusParams.Builder()
                .lat(lat).lng(lng)
                .type("1")
                .studentId(SpsActions.getStudent().student_id)
                .parent_id(RenteToParent.getParentId())
                .build()).subscribe(new SimpleResponseObserver<CityInfoResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(CityInfoResponse response) {
                // DataUtils.getSize guards against an empty result, so the chain stops when no
                // city matches.
                if (DataUtils.getSize(response.result.data) > 0) {
                    getCampusInfo(lat,lng,response.result.data.get(0).city_id);
                }
            }

            @Override
            public void onResponseFail(String msg){
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
            }
        }));
    }

    /**
     * Second step of the location chain. It saves the nearest campus as the current city and
     * reloads the page for it.
     */
    public void getCampusInfo(final String lat, final String lng, String city_id) {
        addSubscription(RequestClient.getCampusInfo(new CityAndCampusParams.Builder()
                .lat(lat)
                .lng(lng)
                .city_id(city_id)
                .type("1")
                .studentId(SpsActions.getStudent().student_id)
                .parent_id(RenteToParent.getParentId())
                .build()).subscribe(new SimpleResponseObserver<CampusInfoResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(CampusInfoResponse response) {
                // Both the city list and its campus list must be non-empty. Otherwise nothing is
                // saved and no reload starts.
                if(!response.result.data.isEmpty()){
                    if(!response.result.data.get(0).campuslist.isEmpty()){
                        // The first campus of the first city is saved through SpsActions.saveCity,
                        // with the campus name and id as the city. The view is then notified and
                        // loadMerchantDefaultInfo reloads everything for that campus.
                        SpsActions.saveCity(response.result.data.get(0).campuslist.get(0).campus_name,response.result.data.get(0).campuslist.get(0).campus_id);
                        getView().providerDefaultCampus();
                        loadMerchantDefaultInfo();
                    }
                }
            }

            @Override
            public void onResponseFail(String msg) {
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
            }

        }));
    }

    /*-----------------------------数据加载------------------------------*/
    /* 刷新首页数据 */
    public void pullToRefresh(boolean trim) {
        getView().processingDialog();
        // Keeps the city id read through SpsActions.cityId, called with the default city code, at
        // the time of the refresh.
        lastCityId = SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode());
        getView().processingDialog();
        // trim is passed on to getStudentStatus and decides whether the popup ad is loaded.
        getStudentStatus(trim);

    }

    public void refreshLastFailRequests() {
        // Repeats the whole page load without the popup ad.
        pullToRefresh(false);
    }
}
