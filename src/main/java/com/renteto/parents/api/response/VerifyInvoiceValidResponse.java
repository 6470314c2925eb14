/*
 * Invoice check result carrying one message string.
 */
package com.renteto.parents.api.response;

public class VerifyInvoiceValidResponse extends BaseResponse {
    public static class ResultBean {
        public String msg;
    }

    public ResultBean result;
}
