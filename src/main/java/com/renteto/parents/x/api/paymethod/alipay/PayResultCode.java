/*
 * Status strings read from result.getResultStatus(); CANCEL and CANCEL2 both lead to a
 * cancellation, and any unlisted value leads to failure.
 */
package com.renteto.parents.x.api.paymethod.alipay;

/**
 * resultStatus strings compared in AliPay.checkPayResult.
 */
public class PayResultCode {
    public final static String SUCCESS = "9000";
    public final static String UNKNOWN = "8000";
    public final static String CANCEL = "6001";
    public final static String CANCEL2 = "6004";
}
