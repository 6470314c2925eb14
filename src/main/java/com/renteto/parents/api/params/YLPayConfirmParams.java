/*
 * Gathers the values for confirming a payment: user and parent ids, thp_info, an SMS code, and
 * agreement and order numbers. They sit in private fields that only the Builder writes. Setters
 * are named after the fields they fill and can be called in any order, and fields left unset stay
 * null. build returns the builder's single params object unchanged, and buildWithMerchantId sets
 * the inherited merchant_id on it first.
 */
package com.renteto.parents.api.params;

public class YLPayConfirmParams extends BaseParams {

    private String user_id;
    private String parent_id;
    private String thp_info;
    private String sms_code;
    private String agree_no;
    private String order_no;


    public static class Builder implements BaseBuilder<YLPayConfirmParams> {
        private final YLPayConfirmParams params = new YLPayConfirmParams();

        public Builder user_id(String value) {
            params.user_id = value;
            return this;
        }


        public Builder parent_id(String value) {
            params.parent_id = value;
            return this;
        }


        public Builder thp_info(String value) {
            params.thp_info = value;
            return this;
        }

        /**
         * The code is stored as given; nothing here checks its format or length.
         */
        public Builder sms_code(String value) {
            params.sms_code = value;
            return this;
        }

        public Builder agree_no(String value) {
            params.agree_no = value;
            return this;
        }


        public Builder order_no(String value) {
            params.order_no = value;
            return this;
        }



        public YLPayConfirmParams build() {
            return params;
        }

        @Override
        public YLPayConfirmParams buildWithMerchantId(String merchant_id) {
            // The same instance that build would return, now with merchant_id set.
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
