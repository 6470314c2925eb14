/*
 * Collects RxJava subscriptions in one CompositeSubscription so a single unSubscribe call cancels
 * them all.
 */
package com.renteto.parents.x.compat.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

//desc:Rxjava的回收机制
public class RxManager {

    private CompositeSubscription mCompositeDisposable;

    public RxManager(){
        mCompositeDisposable=new CompositeSubscription();
    }

    //添加订阅
    public void register(Subscription disposable) {
        if (mCompositeDisposable==null){
            mCompositeDisposable=new CompositeSubscription();
        }
        // Once unSubscribe has run, the composite stays unsubscribed and RxJava unsubscribes any
        // later addition immediately.
        mCompositeDisposable.add(disposable);
    }

    //取消订阅
    public void unSubscribe(){
        if (mCompositeDisposable!=null&&!mCompositeDisposable.isUnsubscribed()){
            mCompositeDisposable.unsubscribe();
        }
    }
}
