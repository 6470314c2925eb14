/*
 * Holds a payment confirmation reply as nine raw string fields in ResultBean, with no parsing or
 * checks; status fields such as retcode and trxstatus stay text.
 */
package com.renteto.parents.api.response;

/**
 * description:报班支付结果
 */
public class PayConfirmResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public String sign;
        public String trxid;
        public String fintime;
        public String randomstr;
        public String retcode;
        public String orderid;
        public String cusid;
        public String appid;
        public String trxstatus;
    }
}
