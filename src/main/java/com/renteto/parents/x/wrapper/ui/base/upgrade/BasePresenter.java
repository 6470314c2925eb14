package com.renteto.parents.x.wrapper.ui.base.upgrade;

import com.renteto.parents.x.compat.base.RxManager;

import rx.Subscription;

/**
 * Base of the presenters behind the BaseMvp* screens. The screen attaches itself when it is
 * created and detaches when it goes; every subscription added here is dropped at detach, so no
 * callback reaches a screen that is gone.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V view;
    private RxManager rxManager;

    /**
     * Keeps the view, then lets the presenter subscribe to the events it listens for.
     */
    public void attachView(V view) {
        this.view = view;
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        registerObservers();
    }

    /**
     * Cancels every subscription added so far and forgets the view. A later attachView starts
     * with a fresh set of subscriptions.
     */
    public void detachView() {
        if (rxManager != null) {
            rxManager.unSubscribe();
            rxManager = null;
        }
        view = null;
    }

    /**
     * Null while no view is attached; callers that may run after detach check
     * isViewAttaching() first.
     */
    public V getView() {
        return view;
    }

    public boolean isViewAttaching() {
        return view != null;
    }

    /**
     * Ties a request or event subscription to the attached view's lifetime.
     */
    public void addSubscription(Subscription subscription) {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        rxManager.register(subscription);
    }

    /**
     * Called on every attach; subclasses add their RxBus subscriptions here.
     */
    protected void registerObservers() {
    }
}
