/*
 * Result of sending a message: a single code string.
 */
package com.renteto.parents.api.response;

public class SendMessageResponse extends BaseResponse {
    public static class ResultBean {
        public String code;
    }

    public ResultBean result;
}
