/*
 * The builder fills one object, which build returns and buildWithMerchantId returns after writing
 * the inherited merchant id.
 */
package com.renteto.parents.api.params;

/**
 * A parent's children; defaultOnly asks for the default child alone (is_default "1").
 */
public class StudentsParams extends BaseParams {
    private String parent_id, is_default;

    public static class Builder implements BaseBuilder<StudentsParams> {
        private final StudentsParams params = new StudentsParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder defaultOnly() {
            // Without this call, is_default stays null. The builder offers no way to set it back
            // to null or to any value other than "1".
            params.is_default = "1";
            return this;
        }

        public StudentsParams build() {
            return params;
        }

        @Override
        public StudentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
