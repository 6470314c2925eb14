/*
 * result holds two strings, ali_pay and wx_pay, one per payment method.
 */
package com.renteto.parents.api.response;

public class GetPayMethodResponse extends BaseResponse {
    public PayMethod result;

    public static class PayMethod {
        public String ali_pay;
        public String wx_pay;
    }
}
