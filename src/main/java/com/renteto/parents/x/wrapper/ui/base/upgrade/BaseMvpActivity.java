package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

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
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;
import com.coding.qzy.baselibrary.utils.appreset.AppStatusManager;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base screen: sets the subclass layout, binds ButterKnife, finds the toolbar (R.id.toolbar in
 * the subclass layout, if any) and then calls onViewCreated(). The presenter (_presenter) is
 * created and attached by MvpActivity before any of this and detached in onDestroy.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends MvpActivity<V, P> implements BaseView {
    /**
     * The layout's R.id.toolbar, or null when the layout has none. Subclasses that use the
     * ToolbarWrapper methods cast it.
     */
    protected Toolbar toolbar;
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        // Same rule as BaseMvpWebViewActivity: only status 2 builds the screen, -1 restarts
        // through protectApp().
        if (appStatus == 2) {
            beforeSetContentView();
            initContentView();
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

    /**
     * Sets the subclass layout and binds it; BaseMvpStatusActivity wraps it in its status pages.
     */
    protected void initContentView() {
        setContentView(getLayoutId());
        bindViews();
    }

    /**
     * Binds ButterKnife and finds the toolbar (R.id.toolbar, if any) in the content view.
     */
    protected void bindViews() {
        if (butterKnifeEnabled()) {
            ButterKnife.bind(this);
        }
        View toolbarView = findViewById(R.id.toolbar);
        if (toolbarView instanceof Toolbar) {
            toolbar = (Toolbar) toolbarView;
            configToolbar();
        }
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


    /**
     * Needs a ToolbarWrapper with id R.id.toolbar in the layout.
     */
    protected void setTitleCenter(String title) {
        ((ToolbarWrapper) toolbar).setCenterTitle(title);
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
