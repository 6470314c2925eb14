package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class QueryRetractCourseDetailParams extends BaseParams {

    /**
     * The builder offers no setters, so build hands back its object with nothing of its own filled
     * in. buildWithMerchantId only adds the inherited merchant id.
     */
    public static class Builder implements BaseBuilder<QueryRetractCourseDetailParams> {
        private final QueryRetractCourseDetailParams params = new QueryRetractCourseDetailParams();

        public QueryRetractCourseDetailParams build() {
            return params;
        }

        @Override
        public QueryRetractCourseDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
