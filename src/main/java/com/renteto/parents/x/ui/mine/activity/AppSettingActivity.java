/*
 * Settings screen that shows cache size, login-dependent account actions, links to other screens,
 * and confirmation dialogs for exit, account logout and phone calls. onViewCreated hides three
 * developer rows, starts measuring the disk cache, and arms a hidden title tap counter. The cache
 * size comes back through computeDelegate into diskCacheCounter. onResume re-checks the login
 * state every time the screen returns and shows or hides the exit button, password row and divider
 * to match. onClick dispatches on view id. The exit and logout-ID dialogs are each built once, and
 * confirming either one runs the same exitImpl teardown.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.Api;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.NetWorkDebugActivity;
import com.renteto.parents.x.ui.WebViewConfigActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.SettingPwdActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.presenter.AppSettingPresenter;
import com.renteto.parents.x.ui.mine.view.AppSettingView;
import com.renteto.parents.x.utils.DiskCacheManager;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.umeng.analytics.MobclickAgent;

public class AppSettingActivity extends BaseMvpActivity<AppSettingView, AppSettingPresenter>
        implements AppSettingView {

    @Bind(R.id.bt_exit)
    Button btExit;
    @Bind(R.id.diskCacheCounter)
    TextView diskCacheCounter;
    @Bind(R.id.modifyPassword)
    View modifyPassword;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.debugMode)
    RelativeLayout debugMode;
    @Bind(R.id.webViewConfig)
    RelativeLayout webViewConfig;
    @Bind(R.id.configPage)
    RelativeLayout configPage;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbarWrapper;
    @Bind(R.id.ixiaoSwitchMerchant)
    RelativeLayout ixiaoSwitchMerchant;
    @Bind(R.id.phone)
    RelativeLayout phone;
    /**
     * Each dialog is created on its first request and then reused, so its message and buttons are
     * fixed at first creation.
     */
    private SimpleTipDialog simpleTipDialog;
    private SimpleTipDialog simpleLogoutIDDialog;
    private SimpleTipDialog simplePhoneDialog;
    /**
     * Counts taps on the toolbar title. It is never reset, so the equality check below fires only
     * on the tenth tap.
     */
    int count = 0;

    /**
     * Does not open this screen directly. It builds a LoginActivity.Target with this class as
     * target and the caller's class name as arguments, and leaves it to LoginActivity.startFrom
     * whether and when this screen opens.
     */
    public static void startFrom(Activity activity) {
        LoginActivity.Target target = new LoginActivity.Target();
        target.arguments = activity.getClass().getName();
        target.target = AppSettingActivity.class;
        LoginActivity.startFrom(activity, target);
    }


    @Override
    protected AppSettingPresenter createPresenter() {
        return new AppSettingPresenter();
    }


    @Override
    protected void onViewCreated() {
        // Developer-only rows start hidden, and nothing in this class shows them again.
        ViewUtils.setVisible(debugMode, false);
        ViewUtils.setVisible(webViewConfig, false);
        ViewUtils.setVisible(configPage, false);
        // computeDelegate is already set here because field initializers run when the activity is
        // constructed, even though the field is declared further down.
        DiskCacheManager.computeDiskCacheSize(computeDelegate);
        // Tapping the title ten times shows the version code
        toolbarWrapper.getCenterTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                // Uses == rather than >=, so the version code is shown exactly once. For example,
                // taps 11, 12 and later only raise count.
                if (count == 10) {
                    toastMsg(String.valueOf(Utils.currentApkVersionCode()));
                }
            }
        });

    }


    /**
     * Runs on every return to the screen, so logging in elsewhere and coming back shows the exit
     * button, password row and divider without rebuilding the view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (RenteToParent.hasLogined()) {
            btExit.setVisibility(View.VISIBLE);
            modifyPassword.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            btExit.setVisibility(View.GONE);
            modifyPassword.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.logout_id, R.id.personInfo, R.id.phone, R.id.rl_about_us, R.id.bt_exit, R.id.rl_clear_cache, R.id.modifyPassword, R.id.debugMode, R.id.webViewConfig, R.id.configPage,R.id.question, R.id.ixiaoSwitchMerchant,R.id.serviceAgreement,R.id.privacyAgreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_exit:
                displayExitTipDialog();
                break;
            case R.id.debugMode:
                NetWorkDebugActivity.startFrom(this);
                break;
            case R.id.webViewConfig:
                WebViewConfigActivity.startFrom(this);
                break;
            case R.id.configPage:
                PageConfigActivity.startFrom(this);
                break;
            case R.id.rl_clear_cache:
                // clear gets the same delegate as the first size computation, so any size it
                // reports is written to diskCacheCounter.
                DiskCacheManager.clear(computeDelegate);
                break;
            case R.id.modifyPassword:
                SettingPwdActivity.startFrom(this, getString(R.string.text_reset_password));
                break;
            case R.id.logout_id:
                displayLogoutIDTipDialog();
                break;
            case R.id.question:
                // The page address is Api.SHARE_DOMAIN with a fixed path appended.
                WebClientActivity.startFrom(this, getString(R.string.text_questions), Api.SHARE_DOMAIN+"Articles/commonProblem",false);
                break;
            case R.id.personInfo:
                PersonInfoActivity.startFrom(this);
                break;
            case R.id.phone :
                displayPhoneTipDialog();
                break;
            case R.id.rl_about_us:
                AboutUsWebActivity.startFrom(visitActivity());
                break;
            case R.id.ixiaoSwitchMerchant:
                SelectMerchatActivity.startFrom(visitActivity());
                break;
            case R.id.serviceAgreement:
                WebClientActivity.startFrom(visitActivity(),"服务协议","http://webview.company.example/#/serviceAgreement2",false);
                break;
            case R.id.privacyAgreement:
                WebClientActivity.startFrom(visitActivity(),"隐私条款","http://webview.company.example/#/privacyAgreement2",false);
                break;
            default:
                break;

        }
    }


    /**
     * The confirm button fires an ACTION_DIAL intent with a tel: URI. This opens the dialer with
     * the number filled in, without placing the call.
     */
    private void displayPhoneTipDialog() {
        if (simplePhoneDialog == null) {
            simplePhoneDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("4001234567")
                    .leftButtonText(getString(R.string.dialog_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                            // setFlags replaces all existing flags on the intent with just the
                            // new-task flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .create();

        }

        simplePhoneDialog.show();

    }


    /**
     * The right button first dismisses the dialog and then runs exitImpl, so the dialog is closed
     * before the teardown launches the login screen.
     */
    private void displayExitTipDialog() {
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.dialog_content_exit_tip))
                    .leftButtonText(getString(R.string.dialog_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            exitImpl();
                        }
                    })
                    .create();
        }
        simpleTipDialog.show();
    }

    /**
     * Same flow as the exit dialog but with a different message. Confirming runs the identical
     * exitImpl, and nothing here contacts a server.
     */
    private void displayLogoutIDTipDialog() {
        if (simpleLogoutIDDialog == null) {
            simpleLogoutIDDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.dialog_content_logout_id_tip))
                    .leftButtonText(getString(R.string.dialog_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            exitImpl();
                        }
                    })
                    .create();
        }
        simpleLogoutIDDialog.show();
    }


    /**
     * Clears local session state in order: analytics sign-off, stored action config, push alias,
     * and message state. It then posts MessageEvent and LoginOutEvent so RxBus subscribers can
     * react. The launch comes last so cleanup finishes before HopeArtPwdLoginActivity replaces
     * this screen.
     */
    private void exitImpl() {
        MobclickAgent.onProfileSignOff();
        ActionRecordManager.clearConfig();
        JPushUtil.deleteAlias();
        MessageEvent.clear();
        // Posted after MessageEvent.clear(), so subscribers see message state that is already
        // empty.
        RxBus.post(new MessageEvent());
        RxBus.post(new LoginOutEvent());
        LauncherManager.launcher.launchThenExit(this, HopeArtPwdLoginActivity.class);
    }


    /**
     * Writes the size string straight into diskCacheCounter with no formatting. Both the initial
     * computation and clear report through this delegate.
     */
    private DiskCacheManager.ComputeDelegate computeDelegate = new DiskCacheManager.ComputeDelegate() {
        @Override
        public void onComputed(String size) {
            diskCacheCounter.setText(size);
        }
    };

    /**
     * The layout returned here must contain every id the binder looks up, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_setting;
    }
}
