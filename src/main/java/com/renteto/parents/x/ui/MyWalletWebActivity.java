/*
 * Shows the wallet web page inside a JsBridge web view. onViewCreated first builds the web view
 * into the container layout. It then loads a page URL that carries the token key and value, parent
 * id, project id, phone and merchant id as query parameters. The presenter is an anonymous
 * BasePresenter with no overrides.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 我的钱包
 *
 */
public class MyWalletWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Starts the activity through LauncherManager instead of calling startActivity directly.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, MyWalletWebActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run first because it creates bridgeWebView, which the loadUrl call below uses.
        initWebView();
        String tokenKey =   ApiConfig.tokenVisitor.key();
        String tokenVal =   ApiConfig.tokenVisitor.value();
        // The page reads the session from the query string: the token key and value come from
        // ApiConfig's token visitor, followed by the parent, project, phone and merchant values.
        loadURL = Api.DOMAIN_XIAOHE + "view/Distribution/MyWallet.html" +
                "?token_key=" + tokenKey +
                "&token_val=" + tokenVal +
                "&parent_id=" + RenteToParent.getParentId() +
                "&platform_id=" + "YOUR_PLATFORM_ID" +
                "&project_id=" + ApiConfig.getProjectId() +
                "&phone=" + RenteToParent.phone() +
                "&merchant_id=" + ApiConfig.getMerchantId();

        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Created with the application context and added to the container filling its full width
        // and height.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {

    }

    @Override
    protected void onRetryClick() {
        // Retrying reloads the current page; it does not rebuild the URL.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_wallet;
    }

    @Override
    protected void initTitleBar() {
    }

}
