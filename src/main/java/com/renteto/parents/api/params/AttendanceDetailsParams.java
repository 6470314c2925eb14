/*
 * Names the parent, goods item and student whose attendance details are wanted, on top of the
 * shared BaseParams fields. The Builder fills these private fields on one instance and returns it.
 */
package com.renteto.parents.api.params;

public class AttendanceDetailsParams extends BaseParams {
    private String parent_id;
    private String goods_id;
    private String student_id;

    public AttendanceDetailsParams() {
    }

    public static class Builder implements BaseBuilder<AttendanceDetailsParams> {
        private final AttendanceDetailsParams params;

        public Builder() {
            params = new AttendanceDetailsParams();
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public AttendanceDetailsParams build() {
            return params;
        }

        /**
         * Returns the same instance as build after replacing merchant_id, so any fields set
         * afterwards through this Builder still show up in it.
         */
        @Override
        public AttendanceDetailsParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
