/*
 * Holds a page of installment orders: paging counts and pay_back_sum at the top, then order
 * entries that each have payment switches and a list of payment plan rows. Every nested type
 * implements Serializable, so a DataBean can be written by Java serialization together with its
 * MerchantPayType, AccountPay and plan rows. Result itself is not Serializable. Money and status
 * values are strings as in the sample payload, so a caller must parse them before comparing or
 * summing.
 */
package com.renteto.parents.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：分期列表
 */

public class InstallmentOrdersResponse extends BaseResponse {


    /**
     * result : {"pay_back_sum":"1000.00","total_page":"50","total":"563","data":[{"order_id":"349","order_type":"1","course_name":"3月氧化B","payament_plans":[{"pay_time":"","status":"4","status_name":"应缴","payment_date":"","num_name":"首期款","plans_id":"15","total_amount":"220.00","is_need_payment":"0"},{"pay_time":"","status":"4","status_name":"应缴","payment_date":"2016-04-20 00:00:00","num_name":"第二期","plans_id":"16","total_amount":"220.00","is_need_payment":"1"},{"pay_time":"","status":"4","status_name":"应缴","payment_date":"2015-04-01 00:00:00","num_name":"第1期","plans_id":"13","total_amount":"220.00","is_need_payment":"1"},{"pay_time":"2016-03-09 09:31:00","status":"1","status_name":"已缴","payment_date":"2014-06-30 00:00:00","num_name":"第1期","plans_id":"10","total_amount":"220.00","is_need_payment":"1"}],"pay_back_amount":"180.00","merchant_pay_type":{"wechat_pay":true,"ali_pay":true,"ccb":false,"account_pay":{"balances":"0","status":true}},"total_amount":"220.00","plan_total_amount":"440.00","is_plan":true}]}
     */
    public Result result;

    /**
     * Top-level page. total_page and total are strings, for example "50" and "563" in the sample.
     */
    public static class Result {
        /**
         * pay_back_sum : 1000.00
         * total_page : 50
         * total : 563
         * data : [{"order_id":"349","order_type":"1","course_name":"3月氧化B","payament_plans":[{"pay_time":"","status":"4","status_name":"应缴","payment_date":"","num_name":"首期款","plans_id":"15","total_amount":"220.00","is_need_payment":"0"},{"pay_time":"","status":"4","status_name":"应缴","payment_date":"2016-04-20 00:00:00","num_name":"第二期","plans_id":"16","total_amount":"220.00","is_need_payment":"1"},{"pay_time":"","status":"4","status_name":"应缴","payment_date":"2015-04-01 00:00:00","num_name":"第1期","plans_id":"13","total_amount":"220.00","is_need_payment":"1"},{"pay_time":"2016-03-09 09:31:00","status":"1","status_name":"已缴","payment_date":"2014-06-30 00:00:00","num_name":"第1期","plans_id":"10","total_amount":"220.00","is_need_payment":"1"}],"pay_back_amount":"180.00","merchant_pay_type":{"wechat_pay":true,"ali_pay":true,"ccb":false,"account_pay":{"balances":"0","status":true}},"total_amount":"220.00","plan_total_amount":"440.00","is_plan":true}]
         */

        public String pay_back_sum;
        public String total_page;
        public String total;
        public List<DataBean> data;

        /**
         * One order. Java serialization needs every field to be serializable at write time: the
         * strings, the nested beans and the plan rows all are, and the List instance held in
         * payament_plans must also be a serializable implementation or writing throws
         * NotSerializableException. check_order_status is not in the sample payload; it starts
         * false on each new instance and is serialized with the rest.
         */
        public static class DataBean implements Serializable {
            /**
             * order_id : 349
             * order_type : 1
             * course_name : 3月氧化B
             * payament_plans : [{"pay_time":"","status":"4","status_name":"应缴","payment_date":"","num_name":"首期款","plans_id":"15","total_amount":"220.00","is_need_payment":"0"},{"pay_time":"","status":"4","status_name":"应缴","payment_date":"2016-04-20 00:00:00","num_name":"第二期","plans_id":"16","total_amount":"220.00","is_need_payment":"1"},{"pay_time":"","status":"4","status_name":"应缴","payment_date":"2015-04-01 00:00:00","num_name":"第1期","plans_id":"13","total_amount":"220.00","is_need_payment":"1"},{"pay_time":"2016-03-09 09:31:00","status":"1","status_name":"已缴","payment_date":"2014-06-30 00:00:00","num_name":"第1期","plans_id":"10","total_amount":"220.00","is_need_payment":"1"}]
             * pay_back_amount : 180.00
             * merchant_pay_type : {"wechat_pay":true,"ali_pay":true,"ccb":false,"account_pay":{"balances":"0","status":true}}
             * total_amount : 220.00
             * plan_total_amount : 440.00
             * is_plan : true
             */
            public boolean check_order_status = false;

            public String order_id;
            public String order_type;
            public String course_name;
            public String pay_back_amount;
            /**
             * Payment channels enabled for this order, held as booleans, plus the account payment
             * details.
             */
            public MerchantPayType merchant_pay_type;
            public String total_amount;
            public String plan_total_amount;
            public String is_plan;
            /**
             * The rows keep payload order; nothing in this class sorts them by payment_date or
             * plans_id.
             */
            public List<PayamentPlansBean> payament_plans;

            public static class MerchantPayType implements Serializable {
                /**
                 * wechat_pay : true
                 * ali_pay : true
                 * ccb : false
                 * account_pay : {"balances":"0","status":true}
                 */

                public boolean wechat_pay;
                public boolean ali_pay;
                public boolean ccb;
                public AccountPay account_pay;

                /**
                 * The account balance is a string, such as "0", and status is a boolean.
                 * account_brans_id is kept as named.
                 */
                public static class AccountPay implements Serializable {
                    /**
                     * balances : 0
                     * status : true
                     */

                    public String account_brans_id;
                    public String balances;
                    public boolean status;
                }
            }

            /**
             * One installment row. status and status_name arrive as a pair, as in the sample rows
             * with status "4" and status "1". pay_time and payment_date can be empty strings
             * rather than null.
             */
            public static class PayamentPlansBean implements Serializable {
                /**
                 * pay_time :
                 * status : 4
                 * status_name : 应缴
                 * payment_date :
                 * num_name : 首期款
                 * plans_id : 15
                 * total_amount : 220.00
                 * is_need_payment : 0
                 */

                public String pay_time;
                public String status;
                public String status_name;
                public String payment_date;
                public String num_name;
                public String plans_id;
                public String total_amount;
                /**
                 * A string flag, "0" or "1" in the sample, so it must be compared as text or
                 * parsed, not read as a boolean.
                 */
                public String is_need_payment;
            }
        }
    }

}
