package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class PushCourseListParams extends BaseParams {

    /**
     * The builder has no setters, so build returns its object with no fields of its own set.
     * buildWithMerchantId writes only the inherited merchant id.
     */
    public static class Builder implements BaseBuilder<PushCourseListParams> {
        private final PushCourseListParams params = new PushCourseListParams();

        public PushCourseListParams build() {
            return params;
        }

        @Override
        public PushCourseListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
