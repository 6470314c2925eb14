package com.renteto.parents.api.response;

import java.util.List;

/**
 * 描述: 获取历史开票记录
 */
public class InvoiceRecordsResponse extends BaseResponse{
    public Result result;
    public static class Result {

        public List<InvoiceRecord> data;
        /**
         * One past invoice, with all codes as strings. is_send_email: 0 not sent, 1 sent. status:
         * 0 applying, 1 invoiced, 2 rejected. type: 1 personal, 2 company.
         */
        public static class InvoiceRecord {

            /**
             * invoice_id : 开票id
             * amount : 可课金额
             * invoice_date : 开票时间
             * created : 更新日期
             * is_send_email : 是否已发送邮箱(0未发送,1已发送)
             * status : 开票状态(0申请中,1已开票,2驳回)
             * type : 发票抬头类型(1个人,2企业)
             */

            public String invoice_id;
            public String amount;
            public String invoice_date;
            public String created;
            public String is_send_email;
            public String status;
            public String type;
        }
    }
}
