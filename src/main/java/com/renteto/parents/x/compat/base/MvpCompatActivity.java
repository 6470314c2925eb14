/*
 * Base activity that is also the view for its presenter and a ViewFinder for view lookups. It
 * records itself in the Activities registry on create and on resume, and removes itself on
 * destroy. It collects Rx subscriptions so they are dropped when the screen goes, and it sends the
 * IBaseView toast and progress-dialog calls to TipToast and ProgressDialogUtils. Subclasses supply
 * the content layout, the presenter, the title bar set-up, the first fill of the views and the
 * retry action. onDestroy tears things down in roughly the reverse of onCreate.
 */
package com.renteto.parents.x.compat.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.common.framework.ViewFinder;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.manager.OnRetryListener;
import com.renteto.parents.x.wrapper.ui.base.manager.StatusLayoutManager;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The activity of the compat MVP pair: the presenter comes from initPresenter() and is bound with
 * attachMV(this) in onCreate, before any layout, and unbound with detachMV() in onDestroy. The
 * screen is a StatusLayoutManager whose content page is getLayoutId() (which holds the
 * ToolbarWrapper R.id.toolbar); the retry button of its error pages calls onRetryClick().
 * Order in onCreate: layouts, ButterKnife, initTitleBar(), onViewCreated().
 */
public abstract class MvpCompatActivity<P extends BaseCompatPresenter> extends AppCompatActivity implements IBaseView, ViewFinder {

    protected P mPresenter;
    /**
     * Swaps the visible page between content, empty, error, loading and network error; subclasses
     * call its show methods when their data arrives or fails.
     */
    protected StatusLayoutManager statusLayoutManager;
    /**
     * Stays null when the layout has no R.id.toolbar; then no action bar is set and no back button
     * is wired.
     */
    private ToolbarWrapper toolbar;
    /**
     * Made lazily by addViewSubscription, so it stays null on screens that never add one.
     */
    private CompositeSubscription compositeSubscription;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onViewCreated();

    protected abstract void initTitleBar();

    protected abstract void onRetryClick();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activities.getInstance().recordCurrentAct(this);
        // The unchecked cast to P is why the method carries @SuppressWarnings.
        mPresenter = (P) initPresenter();
        mPresenter.attachMV(this);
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
                        // Switching to loading first means onRetryClick only has to show content
                        // or an error page once its reload ends.
                        statusLayoutManager.showLoading();
                        onRetryClick();
                    }
                }).build();
        // The manager's root, not the content layout, becomes the window content so the manager
        // can swap pages; showContent then makes the real page the visible one.
        setContentView(statusLayoutManager.getRootLayout());
        statusLayoutManager.showContent();
        // Binding comes after setContentView because ButterKnife looks the views up in the window;
        // bound earlier, it would find none.
        ButterKnife.bind(this);
        toolbar = (ToolbarWrapper) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        initTitleBar();
        onViewCreated();
    }

    /**
     * The toolbar helpers need the ToolbarWrapper R.id.toolbar in the layout.
     */
    protected void setTitleCenter(String title) {
        toolbar.setCenterTitle(title);
    }

    protected void setCenterTitleColor(@ColorInt int color) {
        // Example: 0xFF3366CC becomes "#FF3366CC", alpha first in eight upper-case hex digits; a
        // negative int is printed as its unsigned bits, so -1 becomes "#FFFFFFFF".
        toolbar.setTitleColor(String.format("#%08X", color));
    }

    protected void setNavigationIcon(@DrawableRes int icon) {
        toolbar.setNavigationIcon(icon);
    }

    protected void setTitleBackgroundColor(@ColorInt int color) {
        toolbar.setBackgroundColor(color);
    }

    /**
     * Unsubscribed in onDestroy.
     */
    protected void addViewSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        // Every subscription added here lives until onDestroy unless the caller ends it sooner.
        compositeSubscription.add(subscription);
    }

    @Override
    public String host() {
        return null;
    }

    @Override
    public Activity visitActivity() {
        return this;
    }

    @Override
    public void toastMsg(@StringRes int msg) {
        TipToast.shortTip(msg);
    }

    @Override
    public void toastMsg(@NonNull String msg) {
        TipToast.shortTip(msg);
    }

    @Override
    public void processingDialog() {
        ProgressDialogUtils.show(this);
    }

    @Override
    public void processingDialog(@StringRes int msg) {
        ProgressDialogUtils.show(this, msg);
    }

    @Override
    public void dismissProcessingDialog() {
        ProgressDialogUtils.dismiss();
    }

    @Override
    public android.view.View viewBy(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    public android.view.View viewWith(Object tag) {
        // Searches the whole window's decor view, not only the content page.
        return getWindow().getDecorView().findViewWithTag(tag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded again on resume so the registry's current activity follows whichever screen
        // comes back to the front.
        Activities.getInstance().recordCurrentAct(this);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound first and super.onDestroy runs last, after the subscriptions, the
        // presenter and the registry entry are released.
        ButterKnife.unbind(this);
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
        Activities.getInstance().remove(this);
        super.onDestroy();
    }
}
