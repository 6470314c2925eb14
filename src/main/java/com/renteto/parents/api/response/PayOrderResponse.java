/*
 * Holds the reply to a payment-order request: a serial_number, a conf block of merchant and
 * endpoint settings, and a data block with a form string and a nested request (cmb_parms with its
 * reqData). Every class is a plain holder with string fields and no logic, so the reply's values,
 * amount and coordinates included, stay text. The field comments above each nested field show the
 * JSON shape that class maps to.
 */
package com.renteto.parents.api.response;

/**
 * description:已购订单
 */
public class PayOrderResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {

        /**
         * serial_number sits beside conf and data at the top of the result, not inside either
         * block.
         */
        public String serial_number;

        /**
         * env : release
         * app_key :
         * app_id :
         * merchant_no :
         * return_url :
         * notify_url :
         * branch_no :
         */

        public ConfBean conf;

        /**
         * Gathers the settings strings; env, return_url and notify_url are kept as given, with no
         * validation here.
         */
        public static class ConfBean {
            public String env;
            public String app_key;
            public String app_id;
            public String merchant_no;
            public String return_url;
            public String notify_url;
            public String branch_no;
        }

        /**
         * form :
         * cmb_parms : {"charset":"","sign":"","signType":"","version":"","reqData":{"expireTimeSpan":"","dateTime":"","agrNo":"","clientIP":"","merchantSerialNo":"","userID":"","payModeType":"","signNoticeUrl":"","payNoticePara":"","cardType":"","riskLevel":"","subMerchantName":"","payNoticeUrl":"","amount":"","lat":"","subMerchantTPName":"","orderNo":"","merchantNo":"","branchNo":"","signNoticePara":"","date":"","subMerchantNo":"","lon":"","subMerchantTPCode":""}}
         */

        public DataBean data;

        public static class DataBean {
            /**
             * form and cmb_parms sit side by side; either can be null when the reply omits it, so
             * callers check before use.
             */
            public String form;
            /**
             * charset :
             * sign :
             * signType :
             * version :
             * reqData : {"expireTimeSpan":"","dateTime":"","agrNo":"","clientIP":"","merchantSerialNo":"","userID":"","payModeType":"","signNoticeUrl":"","payNoticePara":"","cardType":"","riskLevel":"","subMerchantName":"","payNoticeUrl":"","amount":"","lat":"","subMerchantTPName":"","orderNo":"","merchantNo":"","branchNo":"","signNoticePara":"","date":"","subMerchantNo":"","lon":"","subMerchantTPCode":""}
             */

            public PayBean cmb_parms;

            /**
             * Pairs charset, sign, signType and version with the nested reqData; nothing here
             * builds or checks the sign value.
             */
            public static class PayBean {
                public String charset;
                public String sign;
                public String signType;
                public String version;
                /**
                 * expireTimeSpan :
                 * dateTime :
                 * agrNo :
                 * clientIP :
                 * merchantSerialNo :
                 * userID :
                 * payModeType :
                 * signNoticeUrl :
                 * payNoticePara :
                 * cardType :
                 * riskLevel :
                 * subMerchantName :
                 * payNoticeUrl :
                 * amount :
                 * lat :
                 * subMerchantTPName :
                 * orderNo :
                 * merchantNo :
                 * branchNo :
                 * signNoticePara :
                 * date :
                 * subMerchantNo :
                 * lon :
                 * subMerchantTPCode :
                 */

                public ReqDataBean reqData;

                /**
                 * All 24 fields are strings, including amount, lat and lon, so numeric use needs a
                 * null check and parsing first.
                 */
                public static class ReqDataBean {
                    public String expireTimeSpan;
                    public String dateTime;
                    public String agrNo;
                    public String clientIP;
                    public String merchantSerialNo;
                    public String userID;
                    public String payModeType;
                    public String signNoticeUrl;
                    public String payNoticePara;
                    public String cardType;
                    public String riskLevel;
                    public String subMerchantName;
                    public String payNoticeUrl;
                    public String amount;
                    public String lat;
                    public String subMerchantTPName;
                    public String orderNo;
                    public String merchantNo;
                    public String branchNo;
                    public String signNoticePara;
                    public String date;
                    public String subMerchantNo;
                    public String lon;
                    public String subMerchantTPCode;
                }
            }
        }
    }
}
