/*
 * Holds an agreement number with user and parent ids for removing a payment card. The fields are
 * set through a Builder whose single instance is returned by build, or by buildWithMerchantId
 * after merchant_id is set.
 */
package com.renteto.parents.api.params;

public class DeletePayCardParams extends BaseParams {
    private String agree_no;
    private String user_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<DeletePayCardParams> {
        private final DeletePayCardParams params;

        public Builder() {
            this.params = new DeletePayCardParams();
        }

        /**
         * Only the setter names differ in style (agreeNo versus user_id); each writes the
         * snake_case field.
         */
        public Builder agreeNo(String agree_no) {
            params.agree_no = agree_no;
            return this;
        }

        public Builder user_id(String user_id) {
            params.user_id = user_id;
            return this;
        }

        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public DeletePayCardParams build() {
            return params;
        }

        /**
         * Adds merchant_id to the same instance and returns it; repeated calls overwrite the
         * earlier merchant id.
         */
        @Override
        public DeletePayCardParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
