package com.renteto.parents.x.utils.rx;

import rx.Subscriber;

/**
 * A subscriber that only handles the items: completion is ignored and an error ends the
 * subscription quietly (a bus or a one-shot load has nothing else to report).
 */
public abstract class ObjectObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
