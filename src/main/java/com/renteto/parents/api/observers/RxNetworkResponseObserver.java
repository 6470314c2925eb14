package com.renteto.parents.api.observers;

import android.text.TextUtils;

import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.common.rx.RxBus;

import rx.Subscriber;

/**
 * Sorts what a request brings into callbacks. Every outcome first calls
 * onBeforeResponseOperation. A reply with status true goes to onResponse (if that throws,
 * onResponseOptionFail follows); a reply with status false goes to
 * onResponseStatusFail(code, reply), which by default hands the code and the reply's message to
 * onResponseStatusFail(code, msg); onNextFinally ends every reply. A BeKickedException
 * (ApiClient's kicked code) goes to onBeKicked, any other error to onResponseFail.
 */
public abstract class RxNetworkResponseObserver<T> extends Subscriber<T> {

    public abstract void onResponse(T data);

    /**
     * 网络或解析失败
     */
    public abstract void onResponseFail(String msg);

    /**
     * 接口返回失败状态
     */
    public abstract void onResponseStatusFail(String code, String msg);

    public void onResponseStatusFail(String code, T data) {
        onResponseStatusFail(code, messageOf((BaseResponse) data));
    }

    public void onBeforeResponseOperation() {
    }

    /**
     * onResponse threw, e.g. on an empty list.
     */
    public void onResponseOptionFail() {
    }

    public void onNextFinally() {
    }

    /**
     * 账号在其他设备登录：通知 ReLoginHandler
     */
    public void onBeKicked() {
        RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onBeforeResponseOperation();
        if (e instanceof BeKickedException) {
            onBeKicked();
        } else {
            onResponseFail(e.getMessage());
        }
    }

    @Override
    public void onNext(T data) {
        onBeforeResponseOperation();
        try {
            if (data instanceof BaseResponse && !((BaseResponse) data).status) {
                onResponseStatusFail(((BaseResponse) data).code, data);
            } else {
                try {
                    onResponse(data);
                } catch (Exception e) {
                    onResponseOptionFail();
                }
            }
        } finally {
            onNextFinally();
        }
    }

    /**
     * The text meant for the user, else the technical one.
     */
    private static String messageOf(BaseResponse response) {
        if (!TextUtils.isEmpty(response.code_user_msg)) return response.code_user_msg;
        if (!TextUtils.isEmpty(response.code_msg)) return response.code_msg;
        return response.msg;
    }
}
