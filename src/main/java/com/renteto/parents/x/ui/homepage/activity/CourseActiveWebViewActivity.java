/*
 * Shows an activity-course page in a JS-bridge web view and handles the page's requests to move
 * on, open class details, place orders and sign up. onViewCreated reads the ActiveCourse that
 * startFrom packed into the intent, picks a URL template and parameters by course_type, creates
 * the web view and loads the URL, which is also kept as the share link. The "addOrder" handler
 * branches on the same course_type test that chose the URL. initView shows a share popup built
 * from that link, and onActivityResult forwards a returned search filter to the page.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.ActiveCourseResponse;
import com.renteto.parents.api.response.OrderPojo;
import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.timetable.HopeSubOrderActivity;
import com.renteto.parents.x.ui.timetable.activity.ArtmatchSubOrderActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.widget.SharePopupWindow;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动课详情
 */
public class CourseActiveWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView {
    /**
     * Parent of the web view; initWebView adds the view to it, so it must be bound first.
     */
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * The course received at launch; its course_type decides both the URL and the order path.
     */
    private ActiveCourseResponse.ResultBean.ActiveCourse searchFilter;
    /**
     * Copy of loadURL taken right after it is built; initView uses it as the link in the share
     * popup.
     */
    private String shareUrl;
    /**
     * Created on the first initView call and reused on every later one.
     */
    private SharePopupWindow mPopupWindow;
    private ShareEntity shareEntity;

    public static void startFrom(Activity from, ActiveCourseResponse.ResultBean.ActiveCourse searchFilter) {
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(from, CourseActiveWebViewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Requires an ActiveCourse under "SEARCH_FILTER" with a non-null course_type, since equals
        // is called on it straight away.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // course_type "8" uses the camp1 template with only courseType and goodsId. Any other
        // value, for example "3", uses activityCourseDetails with seven parameters.
        if (searchFilter.course_type.equals("8")) {
            Map<String, String> params = new HashMap<>();
            params.put("courseType", searchFilter.course_type);
            params.put("goodsId", searchFilter.goods_id);
            loadURL = "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.camp1, params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("courseType", searchFilter.course_type);
            params.put("goodsId", searchFilter.goods_id);
            params.put("activityId", searchFilter.activity_id);
            params.put("columnId", searchFilter.column_id);
            params.put("plateId", searchFilter.plate_id);
            // This branch needs a stored current city; its id is sent under both campusId and
            // campus_id.
            params.put("campusId", SpsActions.getCurrentCity().getId());
            params.put("campus_id", SpsActions.getCurrentCity().getId());
            loadURL = "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.activityCourseDetails, params);
        }
        // Runs after the URL is built but before loadUrl, because this is where bridgeWebView is
        // created.
        initWebView();
        shareUrl = loadURL;
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // Initialises push and starts MainActivity; this activity is not finished.
        bridgeWebView.registerHandler("addFulfill", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Initialize.initPush(ParentApplication.getContext());
                startActivity(new Intent(CourseActiveWebViewActivity.this, MainActivity.class));
            }

        });
        // The page's payload is passed to the course detail screen unchanged.
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CourseDetailWebActivity.startFrom(visitActivity(), data);
            }
        });
        // Registered with an empty body, so a share request from the page has no native effect
        // here.
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        // A null payload is ignored. The branch is chosen by this activity's course_type, not by
        // any value in the payload.
        bridgeWebView.registerHandler("addOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    if (searchFilter.course_type.equals("8")) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            // getString throws if goods_id, course_type or fromLimit is missing;
                            // the exception is caught below and no order screen opens.
                            String goodsId = obj.getString("goods_id");
                            String courseType = obj.getString("course_type");
                            String fromLimit = obj.getString("fromLimit");

                            ArtmatchSubOrderActivity.startFrom(CourseActiveWebViewActivity.this.visitActivity(), goodsId, courseType, fromLimit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Any failure while parsing the payload or reading course_type is
                            // caught, so the order screen opens only when the payload parses;
                            // course_type "4" or "7" sets isOnine to true before the order is
                            // passed on.
                            OrderPojo orderPojo = JsonParser.parseJsonToBean(data, OrderPojo.class);
                            if (orderPojo.course_type.equals("4") || orderPojo.course_type.equals("7")) {
                                orderPojo.isOnine = true;
                            }
                            HopeSubOrderActivity.startFrom(CourseActiveWebViewActivity.this.visitActivity(), orderPojo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });

        // Reads goods_id, calss_type and end_date from the payload and opens the order screen with
        // the goods id as a one-element list; the last four arguments are passed as empty strings.
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        String goodsId = obj.getString("goods_id");
                        // The key is read exactly as "calss_type"; the page has to send that
                        // spelling.
                        String classType = obj.getString("calss_type");
                        String endDate = obj.getString("end_date");

                        List<String> idstr = new ArrayList<>();
                        idstr.add(goodsId);

                        HopeSubOrderActivity.startFrom(CourseActiveWebViewActivity.this.visitActivity(), idstr, endDate, classType, "", "", "", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The first call builds the ShareEntity from shareUrl and fixed texts; later calls show the
     * same popup again at the bottom of the container.
     */
    public void initView() {
        if (mPopupWindow == null) {
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that matches both filter codes is forwarded; a null condition leaves the
        // payload as {}.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", searchFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bridgeWebView.callHandler("wbSearchList", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    @Override
    protected void onRetryClick() {
        // Reloads the URL currently loaded in the web view.
        bridgeWebView.reload();
    }
}
