/*
 * Shows build and configuration identifiers on one screen: the package id, version name and code,
 * merchant and project ids, and several service keys. The keys come from manifest meta-data and
 * from an app properties file. onViewCreated does all of this once and writes into every bound
 * TextView, so those fields must already be set when it runs. Two dialog helpers are also kept
 * here: a code-input dialog and a payment-password view whose callbacks dismiss and clear
 * mDialogWidget.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.widget.dialog.paydialog.DialogWidget;
import com.renteto.parents.x.widget.dialog.paydialog.PayPasswordView;
import com.renteto.parents.x.widget.inputdialog.InputDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.Properties;

public class PageConfigActivity extends BaseMvpActivity<BaseView,BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.tvPackageName)
    TextView tvPackageName;
    @Bind(R.id.tvMId)
    TextView tvMId;
    @Bind(R.id.tvPId)
    TextView tvPId;
    @Bind(R.id.tvJpush)
    TextView tvJpush;
    /**
     * Set in onViewCreated from manifest meta-data. It stays null if the package lookup fails, and
     * the label then reads "null".
     */
    private String baiduKey;
    @Bind(R.id.tvBaiDu)
    TextView tvBaiDu;
    @Bind(R.id.tvBuglyKey)
    TextView tvBuglyKey;
    @Bind(R.id.tvUmeng)
    TextView tvUmeng;
    @Bind(R.id.versionName)
    TextView versionName;
    @Bind(R.id.versionCode)
    TextView versionCode;
    /**
     * 显示窗口的对象
     */
    private DialogWidget mDialogWidget;
    private View view;
    /**
     * Builds an explicit intent for this screen and passes it, together with the calling activity,
     * to LauncherManager.launcher to start.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, PageConfigActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // This screen has no presenter logic, so an empty anonymous BasePresenter satisfies the
        // base MVP activity.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_page_config;
    }

    @Override
    protected void onViewCreated() {
        String PackageName = getApplication().getPackageName();
        String MerchantId = ApiConfig.getMerchantId();
        String projectId = ApiConfig.getProjectId();
        String CurrentVersionName = Utils.currentApkVersionName();
        // Appending "" turns the numeric code into text, for example 12 becomes "12".
        String CurrentVersionCode = Utils.currentApkVersionCode()+"";

        try {
            // GET_META_DATA is required; without it, Android leaves metaData on the returned
            // ApplicationInfo unfilled.
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            baiduKey = appInfo.metaData.getString("com.baidu.lbsapi.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // getProperty returns null for any key missing from the loaded file.
        Properties props = PropertiesUtil.loadAppHomeConfig(ParentApplication.getContext());
        String jpush = props.getProperty("App_JPUSHKEY");
        String Umeng = props.getProperty("App_UMENGKEY");
        String bugly = props.getProperty("App_BUGLYKEY");

        // String concatenation prints a null value as "null", so every label gets text even when a
        // value is missing.
        tvPackageName.setText("applicationId = " + PackageName);
        versionName.setText("版本名:" + CurrentVersionName);
        versionCode.setText("版本号:" + CurrentVersionCode);
        tvMId.setText("merchantId = " + MerchantId);
        tvPId.setText("projectId = " + projectId);
        tvJpush.setText("极光Key = " + jpush);
        tvUmeng.setText("友盟Key = " + Umeng);
        tvBuglyKey.setText("BuglyKey = " + bugly);
        tvBaiDu.setText("百度地图 = " + baiduKey);
        tvBuglyKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    InputDialog myDialog1;

    /***===========================可输入的dialog========================**/
    private void DiyDialog2() {
        // Each call creates a new dialog and replaces any earlier one held in myDialog1.
        myDialog1 = new InputDialog(this,"");
        myDialog1.setOnCenterItemClickListener(new InputDialog.OnCenterItemClickListener() {
            @Override
            public void OnSureClick(String s) {
                // Empty input and input shorter than six characters get the same prompt, and the
                // dialog stays open. Input of six or more characters, such as "123456" or
                // "1234567", is echoed as a toast and closes the dialog.
                if (TextUtils.isEmpty(s)) {
                    toastMsg("请输入6位验证码");
                } else if (s.length() < 6) {
                    toastMsg("请输入6位验证码");
                } else {
                    toastMsg(s);
                    myDialog1.dismiss();
                }
            }

            @Override
            public void OnCancelClick() {
            }
        });
        myDialog1.show();
    }

    /**
     * 获得支付密码视图的view对象
     *
     * @param phoneNumber 要显示数字
     * @return 支付密码视图
     */
    protected View getDecorViewDialog(String phoneNumber) {
        // 实例化dialog，并获得相应的view对象
        return PayPasswordView.getInstance(phoneNumber,
                this, new PayPasswordView.OnPayListener() {

                    @Override
                    public void onSurePay(String password) {
                        // 设置点击确定按钮后的操作
                        mDialogWidget.dismiss();
                        // Clearing after dismissing drops the reference, so the closed widget is
                        // not reused.
                        mDialogWidget = null;
                        toastMsg(password);
                    }

                    @Override
                    public void onCancelPay() {
                        // 点击取消按钮后关闭窗口
                        mDialogWidget.dismiss();
                        mDialogWidget = null;
                        toastMsg("取消");
                    }

                }).getView();
    }


    /**
     * Only delegates to the superclass, so content set in onViewCreated is not refreshed on
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
