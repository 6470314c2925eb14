package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A BaseMvpFragment that builds its content only once it is first visible to the user (a page of
 * a ViewPager): onViewCreatedLazily runs once per view, when the view exists and the fragment is
 * visible, whichever comes last. onDestroyViewLay runs when that view goes.
 */
public abstract class BaseMvpLazyFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {

    private boolean viewCreated = false;
    private boolean lazyCreated = false;
    private Bundle savedState;

    protected abstract void onViewCreatedLazily(Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        savedState = savedInstanceState;
        createLazilyIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        createLazilyIfVisible();
    }

    private void createLazilyIfVisible() {
        if (viewCreated && !lazyCreated && getUserVisibleHint()) {
            lazyCreated = true;
            onViewCreatedLazily(savedState);
        }
    }

    @Override
    public void onDestroyView() {
        if (lazyCreated) {
            onDestroyViewLay();
        }
        viewCreated = false;
        lazyCreated = false;
        savedState = null;
        super.onDestroyView();
    }

    /**
     * The lazily built view is going away.
     */
    public void onDestroyViewLay() {
    }
}
