/*
 * Carries a student id and a goods id for a leave lookup. The nested Builder sets both on one
 * shared instance. build() returns it as is, and buildWithMerchantId() returns it after setting
 * the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class SelectLeaveParams extends BaseParams{
    private String student_id;
    private String goods_id;

    public static class Builder implements BaseBuilder<SelectLeaveParams> {
        private final SelectLeaveParams params = new SelectLeaveParams();

        public Builder studentId(String studentId){
            params.student_id = studentId;
            return this;
        }

        public Builder goodsId(String goodsId){
            params.goods_id = goodsId;
            return this;
        }

        public SelectLeaveParams build() {
            return params;
        }

        @Override
        public SelectLeaveParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
