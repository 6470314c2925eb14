/*
 * Signature setting held in one int, is_open_signatur, which is 0 unless set.
 */
package com.renteto.parents.api.response;

public class SignatureConfigResponse extends BaseResponse {
    public static class ResultBean {
        public int is_open_signatur;
    }

    public ResultBean result;
}
