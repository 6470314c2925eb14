/*
 * Gathers the values for starting a payment: user, student, parent and order ids, an agreement
 * number and a pay type. They are kept in private fields that only the Builder sets. Each setter
 * overwrites its field and returns the builder, so the last call for a field wins. build and
 * buildWithMerchantId both return the same object, the second after writing the inherited
 * merchant_id.
 */
package com.renteto.parents.api.params;

public class YLPaymentParams extends BaseParams {

    private String user_id;
    private String student_id;

    private String parent_id;
    private String order_id;
    private String agree_no;
    private String pay_type;
    public static class Builder implements BaseBuilder<YLPaymentParams> {
        private final YLPaymentParams params = new YLPaymentParams();


        public Builder pay_type(String value) {
            params.pay_type = value;
            return this;
        }
        public Builder student_id(String value) {
            params.student_id = value;
            return this;
        }
        public Builder user_id(String value) {
            params.user_id = value;
            return this;
        }

        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }

        /**
         * Stored as given; no check that it matches the order or parent.
         */
        public Builder agreeNo(String value) {
            params.agree_no = value;
            return this;
        }

        public Builder orderId(String order_id) {
            params.order_id = order_id;
            return this;
        }



        public YLPaymentParams build() {
            return params;
        }

        @Override
        public YLPaymentParams buildWithMerchantId(String merchant_id) {
            // Leaves the other fields exactly as the setters left them.
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
