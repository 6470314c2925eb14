/*
 * Holds an online payment reply as ten string fields plus one boolean in ResultBean, with no
 * logic.
 */
package com.renteto.parents.api.response;

/**
 * description:银联在线支付
 */
public class YLPayOrderResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * sign :
         * payinfo :
         * balance_pay_sucess: false
         * orderid :
         * trxstatus :
         * thpinfo :
         * errmsg :
         * appid :
         * retcode :
         * cusid :
         * randomstr :

         */

        public String sign;
        public String payinfo;
        public String orderid;
        public String trxstatus;
        public String thpinfo;
        public String errmsg;
        public String appid;
        public String retcode;
        public String cusid;
        public String randomstr;
        /**
         * The only boolean field, false unless set.
         */
        public boolean balance_pay_sucess;
    }
}
