/*
 * Gathers the details of an audition booking: merchant name, date, time, class name, phone,
 * weekday, parent, campus, goods item and address, along with the shared BaseParams fields. Every
 * value is a plain string, stored as given with no format check on the date, time or phone. The
 * nested Builder sets one field per call on a single instance and returns that instance from build
 * or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class AuditionParams extends BaseParams {
    private String merchant_name,audition_date,audition_time,className,phone,weekday,parent_id,campus_id,goods_id,address;

    public AuditionParams() {
    }

    public static class Builder implements BaseBuilder<AuditionParams> {
        private final AuditionParams params;

        public Builder() {
            params = new AuditionParams();
        }
        public Builder campusId(String campusId){
            params.campus_id = campusId;
            return this;
        }
        public Builder goodsId(String goodsId){
            params.goods_id = goodsId;
            return this;
        }
        public Builder parentId(String parentId){
            params.parent_id = parentId;
            return this;
        }
        public Builder phone(String phone){
            params.phone = phone;
            return this;
        }

        public Builder auditionDate(String auditionDate) {
            params.audition_date = auditionDate;
            return this;
        }

        public Builder auditionTime(String auditionTime) {
            params.audition_time = auditionTime;
            return this;
        }
        public Builder merchantName(String merchantName){
            params.merchant_name = merchantName;
            return this;
        }
        /**
         * className is the only field name here in mixed case; the others use underscores, and the
         * Builder writes each one as named.
         */
        public Builder className(String className){
            params.className = className;
            return this;
        }
        public Builder weekday(String weekday){
            params.weekday = weekday;
            return this;
        }
        public Builder address(String address){
            params.address = address;
            return this;
        }

        public AuditionParams build() {
            return params;
        }

        @Override
        public AuditionParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }

}
