/*
 * Gathers card and account details for a card signing request: account number and name, id number,
 * mobile, valid date, cvv2, sms code, account type, user id and a thp_info value. The nested
 * Builder sets each private field on one shared instance. It returns that instance from build() or
 * buildWithMerchantId().
 */
package com.renteto.parents.api.params;

public class SignCardParams extends BaseParams{
    private String acct_no;
    private String acct_name;
    private String idno;
    private String mobile;
    private String valid_date;
    private String cvv2;
    private String sms_code;
    private String thp_info;
    private String acct_type;
    private String user_id;


    public static class Builder implements BaseBuilder<SignCardParams>{
        private final SignCardParams params = new SignCardParams();

        public Builder(){

        }

        /**
         * Every setter names its parameter id, whatever it holds. Each stores the text exactly as
         * given, with no format or length check.
         */
        public Builder acctNo(String id){
            params.acct_no = id;
            return this;
        }

        public Builder acctName(String id){
            params.acct_name = id;
            return this;
        }

        public Builder mobile(String id){
            params.mobile = id;
            return this;
        }

        /**
         * Spelled validdate, but it writes valid_date.
         */
        public Builder validdate(String id){
            params.valid_date = id;
            return this;
        }

        public Builder cvv2(String id){
            params.cvv2 = id;
            return this;
        }

        public Builder smsCode(String id){
            params.sms_code = id;
            return this;
        }

        public Builder thpInfo(String id){
            params.thp_info = id;
            return this;
        }

        public Builder acctType(String id){
            params.acct_type = id;
            return this;
        }

        public Builder userId(String id){
            params.user_id = id;
            return this;
        }

        public Builder idno(String id){
            params.idno = id;
            return this;
        }

        public SignCardParams build() {
            return params;
        }

        @Override
        public SignCardParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
