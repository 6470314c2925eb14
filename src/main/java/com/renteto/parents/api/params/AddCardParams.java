/*
 * Gathers card account details as strings through a chained Builder: holder name, account number,
 * ID number, mobile, user id, account type, CVV2 and validity date. The builder owns one instance
 * from construction. build returns it as is, and buildWithMerchantId also stamps merchant_id
 * before returning it.
 */
package com.renteto.parents.api.params;

public class AddCardParams extends BaseParams {

    private String acct_name;
    private String acct_no;
    private String idno;
    private String mobile;
    private String user_id;
    private String acct_type;
    private String cvv2;
    private String valid_date;

    public static class Builder implements BaseBuilder<AddCardParams> {
        /**
         * The instance is created with the builder, so one builder produces one object, and
         * reusing the builder after build mutates that object.
         */
        private final AddCardParams params = new AddCardParams();

        public Builder validdate(String validdate) {
            // validdate sets valid_date; neither this nor any other setter checks the format of
            // its value.
            params.valid_date = validdate;
            return this;
        }

        public Builder cvv2(String cvv2) {
            params.cvv2 = cvv2;
            return this;
        }

        public Builder acctType(String acctType) {
            params.acct_type = acctType;
            return this;
        }

        public Builder idno(String idno) {
            params.idno = idno;
            return this;
        }

        public Builder acctNo(String acctNo) {
            params.acct_no = acctNo;
            return this;
        }


        public Builder mobile(String mobile) {
            params.mobile = mobile;
            return this;
        }


        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }


        public Builder acctName(String acctName) {
            params.acct_name = acctName;
            return this;
        }


        public AddCardParams build() {
            return params;
        }

        @Override
        public AddCardParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
