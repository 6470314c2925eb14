package com.renteto.parents.api.response;

public class LastInvoicedInformationResponse extends BaseResponse {
    public Result result;
    /**
     * Details of the last invoice issued. type is "1" for personal and "2" for company, kept as a
     * string.
     */
    public static class Result {
        /**
         * type : 个人:1 企业:2
         * invoice_title : 抬头
         * email : 邮箱
         * student_id : 代开票(转入)学生Id
         * merchant_id : 校区Id
         * parent_id : 家长id
         * student_name : 代开票(转入)学生名称
         */

        public String type;
        public String invoice_title;
        public String email;
        public String student_id;
        public String merchant_id;
        public String parent_id;
        public String student_name;
    }
}
