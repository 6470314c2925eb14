/*
 * Implements the BaseView calls a presenter makes (toasts, the busy dialog through
 * ProgressDialogUtils, visitActivity) and the ViewFinder lookups against getView(). Subscriptions
 * added through addViewSubscription collect in one composite that is unsubscribed in onDestroy,
 * before the presenter is detached.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renteto.parents.common.framework.ViewFinder;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import java.lang.ref.SoftReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base fragment: the presenter (_presenter) is created and attached in onCreate, after
 * onAttach, and detached in onDestroy. onCreateView inflates getLayoutId() and binds ButterKnife,
 * so subclasses use their bound views from onViewCreated on.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView, ViewFinder {

    /**
     * Null when createPresenter returns null; every use here checks for that.
     */
    protected P _presenter;
    /**
     * Set in onAttach and cleared and nulled in onDetach, so after onDetach visitActivity returns
     * null.
     */
    private SoftReference<Activity> actHolder;
    private CompositeSubscription compositeSubscription;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException if the fragment is attached with a context that is
        // not an Activity.
        actHolder = new SoftReference<Activity>((Activity) context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _presenter = createPresenter();
        if (_presenter != null) {
            // Because of erasure this cast is not checked at runtime. A subclass that does not
            // implement V fails only where the presenter uses the view.
            _presenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Paired with ButterKnife.unbind in onDestroyView, so bound fields are cleared whenever
        // the view goes, even if the fragment itself lives on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Subscriptions end before detachView, so their callbacks are stopped before the presenter
        // loses its view.
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        if (_presenter != null) {
            _presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (actHolder != null) {
            actHolder.clear();
            actHolder = null;
        }
    }

    /**
     * The live activity while attached, else what the soft reference still holds (may be null).
     */
    @Override
    public Activity visitActivity() {
        if (getActivity() != null) {
            return getActivity();
        }
        return actHolder == null ? null : actHolder.get();
    }

    @Override
    public String host() {
        return null;
    }

    /**
     * Unsubscribed in onDestroy.
     */
    protected void addViewSubscription(Subscription subscription) {
        // The composite is created on first use. After onDestroy has unsubscribed it, RxJava's
        // CompositeSubscription unsubscribes any later addition at once.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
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

    @Override
    public final View viewBy(@IdRes int id) {
        // Null before onCreateView has returned and after the view is destroyed, since getView()
        // is then null; viewWith behaves the same.
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    @Override
    public final View viewWith(Object tag) {
        if (getView() == null) {
            return null;
        }
        return getView().findViewWithTag(tag);
    }
}
