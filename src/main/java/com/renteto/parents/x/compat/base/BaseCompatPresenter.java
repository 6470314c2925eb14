/*
 * Base presenter: attachMV takes the model from getModel, stores the view, then calls onStart;
 * detachMV unsubscribes all mRxManager streams and drops both references.
 */
package com.renteto.parents.x.compat.base;

import android.support.annotation.NonNull;

//desc:mvp模式的基类Presenter
public abstract class BaseCompatPresenter<M,V> {

    protected RxManager mRxManager;

    protected M mIModel;
    protected V mIView;

    public BaseCompatPresenter(){
        mRxManager=new RxManager();
    }

    /**
     * 绑定M-V
     */
    public void attachMV(@NonNull V view) {
        mIModel=getModel();
        mIView=view;
        // onStart runs last, so it can already use mIModel and mIView.
        onStart();

    }

    /**
     * 解绑View
     */
    public void detachMV() {
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }

    protected abstract M getModel();

    /**
     * 在start中做一些初始化的操作
     */
    public abstract void onStart();
}
