/*
 * Shows the timetable as a hybrid web page inside a BridgeWebView, and sends logged-out users to
 * login first. `onViewCreated` builds the web view in `container` and loads the HybridUtils
 * timetable URL. When the page calls the "toMyChild" bridge handler, the activity opens the child
 * picker. The chosen child comes back in `onActivityResult` and is pushed to the page as JSON
 * through the "wbSchedule" handler. `selectedChild` is the only state kept, and it is used to skip
 * sending the same child twice.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenGhostActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课表 hybrid 页面
 */
public class TimeTableWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    private static final String TAG = TimeTableWebActivity.class.getSimpleName();
    @Bind(R.id.container)
    LinearLayout container;
    private StudentsResponse.Student selectedChild;

    public static void startFrom(Activity activity) {
        if (RenteToParent.hasLogined()) {
            activity.startActivity(new Intent(activity, TimeTableWebActivity.class));
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            // LoginActivity receives this class and its tag as the target to open after a
            // successful login.
            target.arguments = TAG;
            target.target = TimeTableWebActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // This screen needs no presenter behaviour, so an empty anonymous presenter satisfies the
        // MVP base class.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // The web view must be created and attached before the URL is loaded into it.
        initWebView();
        loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.TimeTable, null);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void registerCallBack() {
        //切换孩子
        bridgeWebView.registerHandler("toMyChild", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's payload is not read and no reply is sent; the choice reaches the page
                // later through "wbSchedule".
                MyChildrenGhostActivity.startForResultFrom(TimeTableWebActivity.this.visitActivity(), true, selectedChild);
            }
        });
    }

    @Override
    protected void initWebView() {
        // 加载HybridWebView
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Built with the application context, then added to `container` to fill it.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Reloads the current page of the web view.
        bridgeWebView.reload();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD
                && resultCode == Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS) {
            if (data != null) {
                StudentsResponse.Student student = data.getParcelableExtra("SELECTED_CHILD");
                // Picking the same child id again returns without calling the page.
                if (student != null && selectedChild != null) {
                    if (student.id.equals(selectedChild.id)) {
                        return;
                    }
                }
                selectedChild = student;
                JSONObject targetJson = new JSONObject();
                try {
                    // A null choice sends empty strings for both keys.
                    if (selectedChild == null) {
                        targetJson.put("student_name", "");
                        targetJson.put("student_id", "");
                    } else {
                        targetJson.put("student_name", selectedChild.name);
                        targetJson.put("student_id", selectedChild.id);
                    }
                } catch (JSONException e) {
                    // A JSONException is only printed; whatever keys were already added are still
                    // sent.
                    e.printStackTrace();
                }

                // The page's reply to "wbSchedule" is ignored.
                bridgeWebView.callHandler("wbSchedule", targetJson.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });


            }
        }
    }


    /**
     * Left without a body, so this screen sets up no title bar here.
     */
    @Override
    protected void initTitleBar() {

    }
}
