/*
 * Carries a coupon id and a delete flag through a Builder that fills one params instance and
 * returns it from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class DeleteCouponParams extends BaseParams {
    public String coupon_id;
    /**
     * Flag kept as whatever string the caller passes; nothing here limits its values.
     */
    public String is_delete;

    public static class Builder implements BaseBuilder<DeleteCouponParams> {
        private final DeleteCouponParams params;

        public Builder() {
            this.params = new DeleteCouponParams();
        }

        public DeleteCouponParams build() {
            return params;
        }

        public Builder couponId(String coupon_id) {
            params.coupon_id = coupon_id;
            return this;
        }

        public Builder isDelete(String is_delete) {
            params.is_delete = is_delete;
            return this;
        }

        /**
         * Sets merchant_id on the inherited field before returning the same object.
         */
        @Override
        public DeleteCouponParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
