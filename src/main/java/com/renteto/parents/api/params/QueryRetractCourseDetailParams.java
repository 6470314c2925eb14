package com.renteto.parents.api.params;

public class QueryRetractCourseDetailParams extends BaseParams {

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
