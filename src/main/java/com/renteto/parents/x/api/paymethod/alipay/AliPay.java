package com.renteto.parents.x.api.paymethod.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.renteto.parents.common.rx.RxTransformer;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class AliPay {

    public static Observable<Map<String, String>> pay(final Activity activity, final String orderStr) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread and its result map
        // is delivered on the UI thread.
        return Observable.just(orderStr)
                .map(new Func1<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String payInfo) {
                        PayTask alipay = new PayTask(activity);
                        return alipay.payV2(payInfo, true);
                    }
                })
                .compose(RxTransformer.<Map<String, String>>newThreadToUI());
    }


    /**
     * 检查支付宝结果
     *
     * @throws PayFailException
     * @throws PayCancelException
     * @throws PayStatusUnknownException
     * @throws PaySuccessException
     */
    public static void checkPayResult(int resultCode, PayResult result) throws PayFailException, PayCancelException, PayStatusUnknownException, PaySuccessException {
        // Every outcome is thrown, success included, so callers must catch PaySuccessException.
        // Only the success code counts as success; a status that is not success, cancel or
        // unknown is a failure.
        if (resultCode == PayStatus.ERROR)
            throw PayFailException.DEFAULT;

        if (PayResultCode.CANCEL.equals(result.getResultStatus()) || PayResultCode.CANCEL2.equals(result.getResultStatus())) {
            throw PayCancelException.DEFAULT;
        }

        if (PayResultCode.UNKNOWN.equals(result.getResultStatus())) {
            throw PayStatusUnknownException.DEFAULT;
        }

        if (PayResultCode.SUCCESS.equals(result.getResultStatus())) {
            throw new PaySuccessException();
        }
        throw PayFailException.DEFAULT;

    }
}
