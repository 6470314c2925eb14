/*
 * Response whose result holds nine string fields, including sign. This class copies them as they
 * are, with no checks or parsing.
 */
package com.renteto.parents.api.response;

public class DeletePayCardResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public String cusid;
        public String appid;
        public String trxstatus;
        public String retcode;
        public String trxid;
        public String orderid;
        public String fintime;
        public String randomstr;
        public String sign;
    }
}
