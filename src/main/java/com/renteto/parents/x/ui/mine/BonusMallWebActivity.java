/*
 * Hosts the bonus mall web page in a BridgeWebView and lets that page ask the app to pick a child.
 * onViewCreated creates the web view and loads a URL whose query string carries the visitor token,
 * the parent's profile and the project and merchant ids. When the page calls the toSelectChild
 * handler, its callback is kept and MyChildrenActivity is opened. onActivityResult then turns the
 * chosen student into JSON and answers through that kept callback. The chosen student is also kept
 * and passed back in on the next selection.
 */
package com.renteto.parents.x.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class BonusMallWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container) LinearLayout container;

    /**
     * Callback from the latest toSelectChild call, replaced on each call and answered once a child
     * comes back in onActivityResult.
     */
    CallBackFunction selectStuCallBack;
    /**
     * Last child returned by the picker, passed to it again on the next request; null until one is
     * chosen.
     */
    private StudentsResponse.Student student;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, BonusMallWebActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * The screen has no presenter logic, so an empty anonymous BasePresenter satisfies the MVP
     * base class.
     */
    @Override protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override protected void onViewCreated() {
        // Must run first, because it creates bridgeWebView, which loadUrl below uses.
        initWebView();
        final String key = ApiConfig.tokenVisitor.key();
        final String value = ApiConfig.tokenVisitor.value();
        // Each value is read when the screen is created and joined into the query string as it is;
        // the result is also kept in the base class field loadURL.
        loadURL = Api.DOMAIN_WEBVIEW + "page-integralMall/entry-integralMall.html" +  "?token_key=" + key +
                "&token_val=" + value +
                "&parent_id=" + RenteToParent.getParentId() +
                "&platform_id=" + "YOUR_PLATFORM_ID" +
                "&project_id=" + ApiConfig.getProjectId() +
                "&phone=" + RenteToParent.phone() +
                "&nick_name=" + RenteToParent.name() +
                "&avatar=" + RenteToParent.avatar() +
                "&theme_color=" + HybridUtils.getThemeColor() +
                "&merchant_id=" + ApiConfig.getMerchantId();
        bridgeWebView.loadUrl(loadURL);
    }


    @Override protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built in code and added to the layout's container, filling it in both
        // directions, rather than inflated from XML.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }


    @Override protected void registerCallBack() {
        bridgeWebView.registerHandler("toSelectChild", new BridgeHandler() {
            @Override public void handler(String data, CallBackFunction function) {
                // Only the latest callback is kept, so an earlier pending one is overwritten and
                // never answered.
                selectStuCallBack = function;
                MyChildrenActivity.startForResultFrom(visitActivity(), true, student);
            }
        });
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 33 is the request code matched for the child picker; any result with that code except a
        // cancel is handled.
        if (resultCode != Activity.RESULT_CANCELED && requestCode == 33) {
            Bundle extras = data.getExtras();
            // The child comes from the SELECTED_CHILD extra; if it is absent, nothing is sent back
            // to the page.
            student = (StudentsResponse.Student) extras.get("SELECTED_CHILD");
            if (student != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("stu_name", student.name);
                    jsonObject.put("stu_id", student.id);
                    jsonObject.put("stu_avatar", student.avatar);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The page gets a JSON string with stu_name, stu_id and stu_avatar keys.
                selectStuCallBack.onCallBack(jsonObject.toString());
            }
        }
    }

    @Override protected void onRetryClick() {
        // Retry reloads the current page in place rather than building the URL again.
        bridgeWebView.reload();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_web_wallet;
    }

    @Override protected void initTitleBar() {
    }
}
