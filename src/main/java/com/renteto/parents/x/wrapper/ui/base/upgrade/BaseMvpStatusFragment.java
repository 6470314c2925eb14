package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.manager.OnRetryListener;
import com.renteto.parents.x.wrapper.ui.base.manager.StatusLayoutManager;

/**
 * A BaseMvpFragment whose view is a StatusLayoutManager: the getLayoutId() layout is the content
 * page, beside the empty, error, loading and network-error pages. The retry button of the error
 * pages shows the content again and calls onRetryClick().
 */
public abstract class BaseMvpStatusFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {

    protected StatusLayoutManager statusLayoutManager;

    protected abstract void onRetryClick();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        statusLayoutManager = StatusLayoutManager.newBuilder(getActivity())
                .contentView(getLayoutId())
                .emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error)
                .loadingView(R.layout.activity_loading)
                .netWorkErrorView(R.layout.activity_networkerror)
                .retryViewId(R.id.button_try)
                .onRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Back to the content before reloading: the subclasses only switch pages
                        // on errors.
                        statusLayoutManager.showContent();
                        onRetryClick();
                    }
                }).build();
        statusLayoutManager.showContent();
        View view = statusLayoutManager.getRootLayout();
        ButterKnife.bind(this, view);
        return view;
    }
}
