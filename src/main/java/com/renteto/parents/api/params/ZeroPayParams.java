/*
 * Holds order, student and parent ids in private fields that only the Builder writes, each null if
 * its setter is never called. build returns the builder's one params object, and
 * buildWithMerchantId first sets the inherited merchant_id on that object, so calling both returns
 * a single instance.
 */
package com.renteto.parents.api.params;

public class ZeroPayParams extends BaseParams {

    private String student_id;
    private String parent_id;
    private String order_id;
    public static class Builder implements BaseBuilder<ZeroPayParams> {
        private final ZeroPayParams params = new ZeroPayParams();


        /**
         * Writes order_id; a repeated call replaces the earlier value.
         */
        public Builder orderID(String value) {
            params.order_id = value;
            return this;
        }

        public Builder studentId(String value) {
            params.student_id = value;
            return this;
        }




        public Builder parentId(String value) {
            params.parent_id = value;
            return this;
        }


        public ZeroPayParams build() {
            return params;
        }

        @Override
        public ZeroPayParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
