package com.renteto.parents.common.framework;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Activity half of the MVP pair: creates its presenter in onCreate, before any layout, attaches
 * itself as the presenter's view, and detaches in onDestroy. The subclass must implement V.
 */
public abstract class MvpActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements ViewFinder {

    protected P _presenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _presenter = createPresenter();
        if (_presenter != null) {
            _presenter.attachView((V) this);
        }
    }

    public Activity visitActivity() {
        return this;
    }

    @Override
    public android.view.View viewBy(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    public android.view.View viewWith(Object tag) {
        return getWindow().getDecorView().findViewWithTag(tag);
    }

    @Override
    protected void onDestroy() {
        if (_presenter != null) {
            _presenter.detachView();
        }
        super.onDestroy();
    }
}
