/*
 * Subscriber whose three callbacks all have empty bodies, so success, status failure and request
 * failure are all ignored.
 */
package com.renteto.parents.x.wrapper.api.wrapper;

import com.renteto.parents.api.observers.RxNetworkResponseObserver;

public class EmptyObserver<T> extends RxNetworkResponseObserver<T> {
    @Override
    public void onResponseStatusFail(String msgCode, String msg) {

    }

    @Override
    public void onResponse(T data) {

    }

    @Override
    public void onResponseFail(String msg) {

    }
}
