/*
 * Checked exception for a failed payment; checkPayResult throws the shared DEFAULT when resultCode
 * is ERROR or when the status matches no known code.
 */
package com.renteto.parents.x.api.paymethod.alipay;

public class PayFailException extends Exception {
    public final static PayFailException DEFAULT = new PayFailException("支付失败");

    public PayFailException() {
    }

    public PayFailException(String detailMessage) {
        super(detailMessage);
    }

    public PayFailException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PayFailException(Throwable throwable) {
        super(throwable);
    }
}
