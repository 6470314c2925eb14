/*
 * Hosts a hybrid campus detail page inside a BridgeWebView that is built in code and placed in the
 * layout's container. onViewCreated creates the web view first, then builds the load URL from the
 * merchant phone, the stored longitude and latitude, the comment template config and the caller's
 * "PARAMS" string, and loads it. Bridge handlers registered in registerCallBack let the page open
 * native screens: the dialer, comments, course details, teacher details and the campus media list.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.timetable.activity.CommentsWebViewActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*校区详情网页*/
public class CampusDetailWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView,
        SearchListActivity.FilterFactorsChangedCallback {

    /**
     * The params string is passed through unparsed and later sent to the page as "page_param".
     */
    public static void startFrom(Activity activity, String params) {
        Intent intent = new Intent(activity, CampusDetailWebViewActivity.class);
        intent.putExtra("PARAMS",params);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {};
    }

    @Override
    protected void onViewCreated() {
        String params = getIntent().getStringExtra("PARAMS");
        // This must run before loadUrl below, because it creates the bridgeWebView that gets
        // loaded.
        initWebView();
        Map map = new HashMap();
        map.put("merchant_phone", HybridUtils.getMerchantPhone());
        map.put("lng", SpsActions.lng());
        map.put("lat", SpsActions.lat());
        map.put("tpl_config", HybridUtils.getCommentTPLConfig());
        map.put("page_param", params);
        // The URL combines the campus template, the CampusDetails page key and the map above. The
        // result is kept in loadURL as well as being loaded.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCampusTemplete(), HybridUtils.CampusDetails , map);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    public void refresh(SearchFilter filter) {

    }

    @Bind(R.id.container)
    LinearLayout container;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_campus_search;
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        // The web view is created in code at full width and height rather than inflated;
        // pb_loading is taken from the layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        //打Call
        bridgeWebView.registerHandler("callPhone",new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data is not used here; the number always comes from the stored
                // merchant phone, and nothing happens when it is empty.
                String phone = HybridUtils.getMerchantPhone();
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

        });

        //跳转校区点评页
        bridgeWebView.registerHandler("toSchoolDetailEvaluation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's raw data string is forwarded unparsed as the comments page parameter.
                // The course and teacher handlers below do the same.
                CommentsWebViewActivity.startFrom(CampusDetailWebViewActivity.this, data);
            }
        });

        //跳转课程详情
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CourseDetailWebActivity.startFrom(visitActivity(), data);
            }
        });

        //跳转老师详情
        bridgeWebView.registerHandler("toTeacherDetailIntroduce", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                TeacherDetailWebActivity.startFrom(visitActivity(), data);
            }
        });


        bridgeWebView.registerHandler("toSchoolPhotoVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Expects JSON with a "campus_id" string. Malformed JSON or a missing key
                    // throws JSONException, which is only printed, so no screen opens.
                    String campusId = new JSONObject(data).getString("campus_id");
                    // Opens the media screen directly with startActivity, under the same
                    // "CAMPUS_ID" key used elsewhere, rather than through LauncherManager.
                    Intent intent = new Intent(visitActivity(),MediasActivity.class);
                    intent.putExtra("CAMPUS_ID",campusId);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Reloads the current page in the web view rather than rebuilding the load URL.
        bridgeWebView.reload();
    }
}
