/*
 * Holds the id and amount of an invoice as strings, such as an amount of "200.00" in the sample.
 */
package com.renteto.parents.api.response;

public class InvoiceResponse extends BaseResponse {
    public Result result;

    public static class Result {
        /**
         * invoice_id : 39
         * amount : 200.00
         */

        public String invoice_id;
        public String amount;
    }
}
