/*
 * Carries the push target, type, campus and student values for an advert request, on top of the
 * shared BaseParams fields. The fields are public, so they can be set directly as well as through
 * the nested Builder, which fills one instance and returns it from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class AdvertParams extends BaseParams{
    public String push_target,type,campus_id,student_id;

    public static class Builder implements BaseBuilder<AdvertParams>{
        private final AdvertParams params;

        public Builder() {
            params = new AdvertParams();
        }
        public Builder push_target(String push_target){
            params.push_target = push_target;
            return this;
        }
        public Builder type(String type){
            params.type = type;
            return this;
        }
        public Builder campus_id(String campus_id){
            params.campus_id = campus_id;
            return this;
        }

        public Builder student_id(String student_id){
            params.student_id = student_id;
            return this;
        }

        public AdvertParams build(){
            return params;
        }

        @Override
        public AdvertParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
