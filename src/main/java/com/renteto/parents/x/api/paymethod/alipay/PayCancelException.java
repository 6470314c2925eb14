/*
 * Checked exception for a cancelled payment; checkPayResult throws the shared DEFAULT for either
 * cancel status, so its stack trace is the one captured at class initialization.
 */
package com.renteto.parents.x.api.paymethod.alipay;

public class PayCancelException extends Exception {

    public final static PayCancelException DEFAULT = new PayCancelException("支付取消");

    public PayCancelException() {
    }

    public PayCancelException(String detailMessage) {
        super(detailMessage);
    }

    public PayCancelException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PayCancelException(Throwable throwable) {
        super(throwable);
    }
}
