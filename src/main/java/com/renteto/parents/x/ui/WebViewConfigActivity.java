/*
 * Debug screen for setting the ip and port used as the web view address. onViewCreated shows the
 * stored address, or a not-set message if there is none. clear saves an empty ip and port; sure
 * saves the trimmed inputs once both are filled. Either button then closes the screen.
 * WebConfigAddress carries the pair and renders it as a URL string.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.NetWorkDebugPresenter;
import com.renteto.parents.x.ui.homepage.view.NetWorkDebugView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class WebViewConfigActivity extends BaseMvpActivity<NetWorkDebugView, NetWorkDebugPresenter> implements NetWorkDebugView {
    @Bind(R.id.sure)
    Button sure;
    @Bind(R.id.portEdit)
    EditText portEdit;
    @Bind(R.id.iPEdit)
    EditText iPEdit;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.clear)
    Button clear;

    public static void startFrom(Activity activity) {
        activity.startActivity(new Intent(activity, WebViewConfigActivity.class));
    }

    @Override
    protected void onViewCreated() {
        // A null config from SpsActions shows the not-set text; otherwise the label uses
        // WebConfigAddress.toString.
        WebConfigAddress webViewConfig = SpsActions.getWebViewConfig();
        if (webViewConfig == null) {
            address.setText("当前地址：未设置");
        } else {
            address.setText("当前地址:" + webViewConfig.toString());
        }
    }

    @OnClick({R.id.sure, R.id.clear})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.clear) {
            // Clearing stores two empty strings rather than removing the stored entry.
            SpsActions.saveWebViewAddress("", "");
            toastMsg("清除成功");
            finish();
        } else if (i == R.id.sure) {
            String port = portEdit.getText().toString().trim();
            String ip = iPEdit.getText().toString().trim();
            // Both inputs are trimmed first, so whitespace-only input counts as empty and keeps
            // the screen open with a prompt.
            if (TextUtils.isEmpty(port) || TextUtils.isEmpty(ip)) {
                toastMsg("请输入完整的ip和端口地址");
                return;
            }
            // Saved as entered, ip first; neither value is checked for format.
            SpsActions.saveWebViewAddress(ip, port);
            toastMsg("保存成功");
            finish();
        }
    }

    /**
     * Reuses the network debug presenter and view contract, since this screen needs no presenter
     * logic of its own.
     */
    @Override
    protected NetWorkDebugPresenter createPresenter() {
        return new NetWorkDebugPresenter();
    }

    /**
     * Value holder for the saved web view ip and port. Its fields are public and can be changed
     * after construction.
     */
    public static class WebConfigAddress {
        public String ip;
        public String port;

        public WebConfigAddress(String ip, String port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public String toString() {
            // Joins the http scheme, ip, a colon, port and a trailing slash. For example, port
            // 8080 gives a string ending in :8080/. A null field appears as the text null.
            return "http://" + ip + ":" + port + "/";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_config;
    }
}
