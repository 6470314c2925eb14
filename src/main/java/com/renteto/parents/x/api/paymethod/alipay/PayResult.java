package com.renteto.parents.x.api.paymethod.alipay;

import java.util.Map;

/**
 * The result map of an Alipay payment (AliPay.pay), read by AliPay.checkPayResult.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    /**
     * Compared with the PayResultCode values.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
