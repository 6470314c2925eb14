package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.manager.OnRetryListener;
import com.renteto.parents.x.wrapper.ui.base.manager.StatusLayoutManager;

/**
 * Base screen with a toolbar over a StatusLayoutManager: the subclass layout is the content page,
 * beside the empty, error, loading and network-error pages (statusLayoutManager.show*). The frame
 * is R.layout.activity_webview_base (a LinearLayout R.id.main_rl whose first child is the
 * ToolbarWrapper R.id.toolbar); the status layout goes in after the toolbar. Order in onCreate:
 * beforeSetContentView, the layouts, ButterKnife, initTitleBar, onViewCreated. The rest is
 * BaseMvpActivity's.
 */
public abstract class BaseMvpStatusActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {
    /**
     * The frame's toolbar, typed for the ToolbarWrapper methods; the same view as
     * BaseMvpActivity's toolbar.
     */
    protected ToolbarWrapper toolbar;
    protected StatusLayoutManager statusLayoutManager;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_webview_base);
        // Before ButterKnife.bind, because the subclass layout is only inflated here.
        initStatusLayout();
        bindViews();
        toolbar = (ToolbarWrapper) super.toolbar;
        initTitleBar();
    }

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
}
