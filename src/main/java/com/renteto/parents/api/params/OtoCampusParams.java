/*
 * Holds parent_id, oto_id and student_id, each set by its own builder method into the one object
 * the builder creates. build returns it as filled, and buildWithMerchantId also writes the
 * inherited merchant id. Ids that are never set stay null.
 */
package com.renteto.parents.api.params;

public class OtoCampusParams extends BaseParams {
    private String parent_id, oto_id, student_id;

    public static class Builder implements BaseBuilder<OtoCampusParams> {
        private final OtoCampusParams params = new OtoCampusParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder otoId(String otoId) {
            params.oto_id = otoId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public OtoCampusParams build() {
            return params;
        }

        @Override
        public OtoCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
