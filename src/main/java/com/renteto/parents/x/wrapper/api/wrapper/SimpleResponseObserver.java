package com.renteto.parents.x.wrapper.api.wrapper;

import com.renteto.parents.api.observers.RxNetworkResponseObserver;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

/**
 * The usual observer of a request made from a presenter. Presenters show the busy dialog before
 * subscribing; this closes it before any outcome is handled and shows a failure's message as a
 * toast. A presenter overrides onResponse and whatever failure it handles itself (calling super
 * keeps these defaults). The order of the calls is RxNetworkResponseObserver's.
 */
public abstract class SimpleResponseObserver<T> extends RxNetworkResponseObserver<T> {

    public void onBeforeResponseOperation() {
        ProgressDialogUtils.dismiss();
    }

    /**
     * The server answered with a failure status; message is its text.
     */
    public void onResponseStatusFail(String statusCode, String message) {
        TipToast.shortTip(message);
    }

    /**
     * The request failed (network, parsing); message says why.
     */
    public void onResponseFail(String message) {
        TipToast.shortTip(message);
    }
}
