/*
 * Integer result codes; checkPayResult treats ERROR as failure before reading any status string.
 */
package com.renteto.parents.x.api.paymethod.alipay;

public class PayStatus {
    public final static int SUCCESS = 1;
    public final static int ERROR = 2;
    public final static int DONE = 3;
}
