package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.common.framework.MvpActivity;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.manager.OnRetryListener;
import com.renteto.parents.x.wrapper.ui.base.manager.StatusLayoutManager;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;
import com.coding.qzy.baselibrary.utils.appreset.AppStatusManager;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base screen with a toolbar over a StatusLayoutManager: the subclass layout is the content page,
 * beside the empty, error, loading and network-error pages (statusLayoutManager.show*). The frame
 * is R.layout.activity_webview_base (a LinearLayout R.id.main_rl whose first child is the
 * ToolbarWrapper R.id.toolbar); the status layout goes in after the toolbar. Order in onCreate:
 * beforeSetContentView, the layouts, ButterKnife, initTitleBar, onViewCreated. The presenter
 * (_presenter) is created and attached by MvpActivity before any of this.
 */
public abstract class BaseMvpStatusActivity<V extends BaseView, P extends BasePresenter<V>> extends MvpActivity<V, P> implements BaseView {
    protected ToolbarWrapper toolbar;
    protected StatusLayoutManager statusLayoutManager;
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        // Same rule as BaseMvpWebViewActivity: only status 2 builds the screen, -1 restarts
        // through protectApp().
        if (appStatus == 2) {
            beforeSetContentView();
            setContentView(R.layout.activity_webview_base);
            // Before ButterKnife.bind, because the subclass layout is only inflated here.
            initStatusLayout();
            if (butterKnifeEnabled()) {
                ButterKnife.bind(this);
            }
            toolbar = (ToolbarWrapper) findViewById(R.id.toolbar);
            if (toolbar != null) {
                configToolbar();
            }
            initTitleBar();
            if (lightStatusBarMode()) {
                if (StatusBarJobber.switchStatusBarElementTo(this, true)) {
                    StatusBarJobber.setTranslucentStatusColor(this, R.color.themeColor);
                }
            }
            onViewCreated();
        } else if (appStatus == -1) {
            protectApp();
        }
    }

    /**
     * Starts MainActivity with a home action extra; this activity is left running.
     */
    protected void protectApp() {
        Initialize.initPush(ParentApplication.getContext());
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("key_home_action", 9);
        startActivity(intent);
    }

    protected void beforeSetContentView() {
        Activities.getInstance().recordCurrentAct(this);
    }

    protected boolean lightStatusBarMode() {
        return true;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onViewCreated();

    protected abstract void initTitleBar();

    /**
     * Called by the retry button of the error and network-error pages, after the loading page
     * is shown.
     */
    protected abstract void onRetryClick();

    /**
     * Wraps the subclass layout with empty, error, loading and network-error pages that can be
     * switched in place, and shows the content.
     */
    protected void initStatusLayout() {
        LinearLayout main_rl = (LinearLayout) findViewById(R.id.main_rl);
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(getLayoutId())
                .emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error)
                .loadingView(R.layout.activity_loading)
                .netWorkErrorView(R.layout.activity_networkerror)
                .retryViewId(R.id.button_try)
                .onRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        statusLayoutManager.showLoading();
                        onRetryClick();
                    }
                }).build();
        // After the toolbar, which is the first child of main_rl.
        main_rl.addView(statusLayoutManager.getRootLayout(), 1);
        statusLayoutManager.showContent();
    }

    public void setEmptyIcon(int drawableId) {
        statusLayoutManager.setEmptyIcon(drawableId);
    }

    public void setEmptyText(String text) {
        statusLayoutManager.setEmptyText(text);
    }

    public void setEmptyTextNormal(String text) {
        statusLayoutManager.setEmptyTextNormal(text);
    }

    protected boolean butterKnifeEnabled() {
        return true;
    }

    private void configToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }

    /**
     * Target of the toolbar navigation click; override it to intercept going back.
     */
    protected void onBack() {
        finish();
    }

    protected void setTitleCenter(String title) {
        toolbar.setCenterTitle(title);
    }

    protected void setTitleColor(String color) {
        toolbar.setTitleColor(color);
    }

    protected void setTitleBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    protected void setTitleLeftIcon(@Nullable Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    protected void setTitleRightText(String text) {
        toolbar.setRightButtonText(text);
    }

    protected void setTitleRightTextColor(String color) {
        toolbar.getRightTextButton().setTextColor(Color.parseColor(color));
    }

    protected TextView getRightTitleButton() {
        return toolbar.getRightTextButton();
    }

    protected ImageView getRightImageButton() {
        return toolbar.getRightImageButton();
    }

    protected void ShowTitle(boolean isShow) {
        toolbar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public String host() {
        return null;
    }

    /**
     * The composite is created lazily and unsubscribed in onDestroy.
     */
    protected void addViewSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Activities.getInstance().recordCurrentAct(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Activities.getInstance().onNewIntent(this);
    }

    @Override
    public void toastMsg(@NonNull String msg) {
        TipToast.shortTip(msg);
    }

    @Override
    public void toastMsg(@StringRes int msgId) {
        TipToast.shortTip(msgId);
    }

    @Override
    public void processingDialog() {
        ProgressDialogUtils.show(visitActivity());
    }

    @Override
    public void processingDialog(@StringRes int msg) {
        ProgressDialogUtils.show(visitActivity(), msg);
    }

    @Override
    public void dismissProcessingDialog() {
        ProgressDialogUtils.dismiss();
    }

    /**
     * On ACTION_DOWN the soft keyboard is hidden when the touch is outside the focused input.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Utils.hideSoftKeyboardIfNecessary(visitActivity(), ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        if (butterKnifeEnabled()) {
            ButterKnife.unbind(this);
        }
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        ProgressDialogUtils.dismiss();
        Activities.getInstance().remove(this);
        super.onDestroy();
    }
}
