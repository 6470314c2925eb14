/*
 * Checked exception for a payment whose outcome is unconfirmed; checkPayResult throws the shared
 * DEFAULT when the status equals UNKNOWN, after the error and cancel checks.
 */
package com.renteto.parents.x.api.paymethod.alipay;

public class PayStatusUnknownException extends Exception {
    public final static PayStatusUnknownException DEFAULT = new PayStatusUnknownException("支付状态未确认");
    public PayStatusUnknownException() {
    }

    public PayStatusUnknownException(String detailMessage) {
        super(detailMessage);
    }

    public PayStatusUnknownException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PayStatusUnknownException(Throwable throwable) {
        super(throwable);
    }
}
