/*
 * Drives the main screen's data and events. On registration it listens on the RxBus for logout and
 * network-type events. Most public methods send one request through RequestClient, register the
 * subscription with addSubscription, and pass the parsed result to the attached MainView, to
 * SpsActions or to the local database. Some requests chain: getStudentStatus feeds the student's
 * status into loadOneChildren, which either requests the advert for the first child or opens the
 * profile editor. The IM part reuses a token cached in the RongToken table when it belongs to the
 * current parent, otherwise fetches a new one, and then connects with it; getRongToken sets
 * userName before either path reads it.
 */
package com.renteto.parents.x.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.RongTokenDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.AdvertParams;
import com.renteto.parents.api.params.GetMessageNumParams;
import com.renteto.parents.api.params.GetRongTokenParams;
import com.renteto.parents.api.params.HomeAdParams;
import com.renteto.parents.api.params.ReleaseVersionParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StatisticsParams;
import com.renteto.parents.api.params.StudentStatusParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.api.response.GetMessageNumResponse;
import com.renteto.parents.api.response.GetRongTokenResponse;
import com.renteto.parents.api.response.HomeAdResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StatisticsResponse;
import com.renteto.parents.api.response.StudentStatusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.ChangeNetTypeEvent;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.student.ui.EditOneChildActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.ToolsApi;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Adds three bus subscriptions on top of the base ones. Passing each to addSubscription puts
     * it in the presenter's subscription list. The two handlers that touch the view first check
     * isViewAttaching, so an event that arrives with no view attached leaves the view alone.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // A logout event from anywhere in the app closes the activity hosting this presenter.
        addSubscription(RxBus.toObservable(LoginOutEvent.class).subscribe(new Action1<LoginOutEvent>() {
            @Override
            public void call(LoginOutEvent loginOutEvent) {
                if (isViewAttaching()){
                    getView().visitActivity().finish();
                }
            }
        }));

        addSubscription(RxBus.toObservable(NetworkChangedEvent.class).subscribe(new ObjectObserver<NetworkChangedEvent>() {
            @Override
            public void onNext(NetworkChangedEvent data) {
                isViewAttaching();
            }
        }));
        //当流量状态发生改变时的处理
        addSubscription(RxBus.toObservable(ChangeNetTypeEvent.class).subscribe(new Action1<ChangeNetTypeEvent>() {
            @Override
            public void call(ChangeNetTypeEvent changeNetTypeEvent) {
                if (isViewAttaching()) {
                    getView().changeNetType();

                }
            }
        }));


    }

    //用户信息统计
    public void userStatistics(){
        // Reports the system version, device IP, phone and parent id, with the project id sent as
        // the platform id. The response body is not used; only the base observer's pre-response
        // step runs.
        addSubscription(RequestClient.addParentMoreLoginLog(new StatisticsParams.Builder()
                .systemVersion(ToolsApi.getPhoneSystemVersion())
                .ip(ToolsApi.getIp(ParentApplication.getContext()))
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId())
                .platformId(ApiConfig.getProjectId()).build()).subscribe(new SimpleResponseObserver<StatisticsResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(StatisticsResponse data) {

            }

            @Override
            public void onResponseFail(String msg) {

            }

            @Override
            public void onResponseStatusFail(String code, String message) {

            }
        }));
    }

    public void getSignatureConfig() {
        addSubscription(RequestClient.getSignatureConfig(new SignatureConfigParams.Builder().build()).subscribe(new SimpleResponseObserver<SignatureConfigResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(SignatureConfigResponse data) {
                // The flag arrives as an integer, and only the value 1 turns signature mode on.
                // For example, 1 stores true, while 0 or 2 stores false.
                boolean isSignatureModel = 1 == data.result.is_open_signatur ;
                SpsActions.setSignatureModel(isSignatureModel);
            }

            @Override
            public void onResponseFail(String msg) {

            }

            @Override
            public void onResponseStatusFail(String code, String message) {

            }
        }));
    }

    public void getAppReleaseVersion() {
        // Held as a final local so the observer below can compare the server's version against the
        // installed build's version code.
        final int versionCode = Utils.currentApkVersionCode();
        addSubscription(RequestClient.getReleaseRecords(
                new ReleaseVersionParams
                        .Builder()
                        .versionCode(String.valueOf(versionCode))
                        .buildWithMerchantId(PropertiesUtil.getMerchantId()))
                .subscribe(new SimpleResponseObserver<ApkReleaseResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(ApkReleaseResponse data) {
                        // The comparison is strict, so a server version equal to the installed one
                        // (both 42) shows no update prompt. A server version of 43 against an
                        // installed 42 does.
                        if (data.result.version_code>versionCode) {
                            getView().apkUpdate(data.result);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                    }
                }));
    }

    public void getStudentStatus() {
        // Needs a selected student in SpsActions. The status string returned by the server becomes
        // push_target for the student list request and the advert request.
        addSubscription(RequestClient.getStudentStatus(new StudentStatusParams.Builder().parentId(RenteToParent.getParentId()).studentId(SpsActions.getStudent().student_id).build()).subscribe(new SimpleResponseObserver<StudentStatusResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(StudentStatusResponse data) {
                loadOneChildren(data.result);
            }

            @Override
            public void onResponseFail(String msg) {

            }

            @Override
            public void onResponseStatusFail(String code, String message) {

            }

        }));
    }

    public void loadOneChildren(final String push_target) {
        // Shows the view's processing dialog before the student list request starts.
        getView().processingDialog();

        addSubscription(RequestClient.getStudentList(new StudentsParams.Builder().parentId(RenteToParent.getParentId()).build()).subscribe(new SimpleResponseObserver<StudentsResponse>() {
            @Override
            public void onResponse(StudentsResponse data) {
                // Only the first student in the list is checked. A profile counts as complete when
                // both its name and its grade name are non-empty. For example, name "A" with an
                // empty grade name goes to the editor.
                if (!data.result.get(0).name.equals("")&&!data.result.get(0).student_school_grade_name.equals("")){
                    /*资料完整时加载广告，否则跳转到编辑资料页*/
                    getAdvert(push_target, SpsActions.getCurrentCity().getId(), data.result.get(0).id);
                }else {
                   // Opens the editor for the incomplete first child and then finishes this
                   // activity.
                   EditOneChildActivity.startFrom(getView().visitActivity(), data.result.get(0));
                    getView().visitActivity().finish();
                }

            }

            @Override
            public void onResponseFail(String msg) {

            }

            @Override
            public void onResponseOptionFail() {

            }

            @Override
            public void onResponseStatusFail(String code, String message) {

            }
        }));
    }

    /**
     * 获取弹窗图片
     *
     * @param push_target 就读状态
     * @param campus_id   城市id
     */
    public void getDialogAdImg(String push_target, String campus_id, String studentId) {
        SpsActions.getDialogShowTime();

        // Sends type "2" together with the parent id. getAdvert sends type "3" and no parent id.
        HomeAdParams homeAdParams = new HomeAdParams.Builder()
                .type("2")
                .parent_id(RenteToParent.getParentId())
                .push_target(push_target)
                .campus_id(campus_id)
                .student_id(studentId)
                .build();
        Log.d("测试===========", "params.toString()==" + homeAdParams.toString());
        addSubscription(RequestClient.getHomeAdImg(homeAdParams).subscribe(new SimpleResponseObserver<HomeAdResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(final HomeAdResponse data) {
                // Builds the dialog list only when the status flag is true and the data list is
                // present; otherwise the view is not called.
                if (data.status && null != data.result.data) {
                    List<AdInfo> adInfoList = new ArrayList<>();
                    for (HomeAdResponse.ResultBean.DataBean dataBean : data.result.data) {
                        AdInfo adInfo = new AdInfo();
                        adInfo.setAdId(dataBean.id);
                        adInfo.setActivityImg(dataBean.resource_path);
                        // Line type "2" means the item carries its own link, which is used as is.
                        // Any other value builds a hybrid page URL chosen by data_type, with
                        // goodsId set to the item's data_id.
                        if (dataBean.line_type.equals("2")) {
                            adInfo.setUrl(dataBean.line_url);
                        } else {
                            HashMap<String, String> urlParams = new HashMap<>();
                            urlParams.put("goodsId", dataBean.data_id);
                            if (dataBean.data_type.equals("9")) {//套餐类
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.subscribe, urlParams).toString());
                            } else if (dataBean.data_type.equals("10")) {//优惠券
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.voucher, urlParams).toString());
                            } else if (dataBean.data_type.equals("11")) {//帮助
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.help, urlParams).toString());
                            } else if (dataBean.data_type.equals("1")) {//水平测试
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.levelexam, urlParams).toString());
                            } else if (dataBean.data_type.equals("2")) {//赛事
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.match, urlParams).toString());
                            } else if (dataBean.data_type.equals("3")) {//营期列表
                                // Camp lists add courseType "camp". The three detail types 4, 5
                                // and 6 share the details page and differ only in courseType "1",
                                // "2" or "3".
                                urlParams.put("courseType", "camp");
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.camp, urlParams).toString());
                            } else if (dataBean.data_type.equals("4")) {//营期详情
                                urlParams.put("courseType", "1");
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.details, urlParams).toString());
                            } else if (dataBean.data_type.equals("5")) {//试听 1v1 详情
                                urlParams.put("courseType", "2");
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.details, urlParams).toString());
                            } else if (dataBean.data_type.equals("6")) {//常规班详情
                                urlParams.put("courseType", "3");
                                adInfo.setUrl(HybridUtils.buildXwmsLoadUrl(HybridUtils.details, urlParams).toString());
                            }
                        }
                        // An item whose data_type matches no branch is still added, with its id
                        // and image but no URL.
                        adInfoList.add(adInfo);
                    }
                    // An empty data list still reaches the view, as an empty list.
                    getView().displayAdDialog(adInfoList);
                }
            }

            @Override
            public void onResponseFail(String msg) {

            }

            @Override
            public void onResponseStatusFail(String code, String message) {

            }
        }));
    }

    public void getAdvert(String push_target, String campus_id, String studentId) {
        addSubscription(RequestClient.getAdvertInfo(new AdvertParams.Builder()
                .type("3")
                .push_target(push_target)
                .campus_id(campus_id)
                .student_id(studentId)
                .build()).subscribe(new SimpleResponseObserver<AdvertResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(AdvertResponse data) {
                // Clears every row held by the advert helper before passing the new response to
                // the view.
                DbTools.getAdvHelper().deleteAll();
                getView().provideAdvertDetails(data);
            }

            @Override
            public void onResponseFail(String msg) {

            }

            @Override
            public void onResponseStatusFail(String code, String message) {

            }
        }));
    }

    public void getMessageNum() {
        // When no user is logged in, no request is sent and the view is not updated.
        if(RenteToParent.hasLogined()){
            // getMessage receives the parent id, a fixed "1" and the push app key from AppConfig.
            addSubscription(RequestClient.getMessageNum(
                    new GetMessageNumParams.Builder()
                            .getMessage(
                                    RenteToParent.getParentId(),
                                    "1", AppConfig.getJpushAppkey()).build())
                    .subscribe(new SimpleResponseObserver<GetMessageNumResponse>() {
                        @Override
                        public void onBeforeResponseOperation() {

                        }

                        @Override
                        public void onResponse(GetMessageNumResponse data) {
                            // Passes the total unread message count and the today_course value to
                            // the view.
                            getView().messageNum(data.result.message_total_unread_number, data.result.today_course);
                        }

                        @Override
                        public void onResponseFail(String msg) {

                        }

                        @Override
                        public void onResponseStatusFail(String code, String message) {

                        }
                    }));
        }
    }

    /***********************************
     * 融云
     ***********************************/
    private String userName;

    /**
     * Reuses the cached token only when the table holds exactly one row and that row's user id
     * equals the current parent id. Zero rows, several rows or another user's row all lead to a
     * network request instead.
     */
    public void getRongToken() {
        // Kept in a field because getRongTokenFromNet and connect's success callback both read it
        // later.
        userName = RongUtils.getDefaultName(RenteToParent.name(), RenteToParent.phone(), "1");
        RongTokenDao dao = DbCoreManager.getDaoSession().getRongTokenDao();
        List<RongToken> rongTokens = dao.loadAll();
        if (rongTokens.size() == 1 && TextUtils.equals(rongTokens.get(0).getUserId(), RenteToParent.getParentId())) { //本地已有该用户的token
            connect(rongTokens.get(0).getRongToken(), dao);
        } else {
            getRongTokenFromNet(dao);
        }
    }

    private void getRongTokenFromNet(final RongTokenDao dao) {
        // Requests the token under the selected student's id, with the display name and avatar
        // prepared by RongUtils.
        addSubscription(RequestClient.getRongToken(
                new GetRongTokenParams.Builder()
                        .userId(SpsActions.getStudent().student_id)
                        .userName(userName)
                        .userAvatar(RongUtils.getDefaultAvatar(RenteToParent.avatar()))
                        .build())
                .subscribe(new SimpleResponseObserver<GetRongTokenResponse>() {
                    @Override
                    public void onResponse(GetRongTokenResponse data) {
                        // Acts only when the user is still logged in and the result code is "200".
                        // The table is emptied before the insert, so it holds at most one row,
                        // which matches getRongToken's size check.
                        if (RenteToParent.hasLogined() && TextUtils.equals("200", data.result.code)) {
                            RenteToParent.setRongToken(data.result.token);
                            dao.deleteAll();
                            dao.insert(new RongToken(data.result.token, data.result.userId));
                            connect(data.result.token, dao);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                    }
                }));
    }

    private void connect(String token, final RongTokenDao dao) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                // When the IM service rejects a token, cached or fresh, a new one is requested
                // from the network; that path stores it and connects again.
                getRongTokenFromNet(dao);
            }

            @Override
            public void onSuccess(String s) {
                // Registers the current user with the IM kit using the id returned by the
                // connection, the name set in getRongToken, and a fallback image when the parent
                // has no avatar.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, userName, Uri.parse(TextUtils.isEmpty(RenteToParent.avatar()) ? "http://files.example/imlogo.png" : RenteToParent.avatar())));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
