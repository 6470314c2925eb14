/*
 * Holds only a student id for a leave class lookup. The nested Builder sets it and returns one
 * shared instance, and buildWithMerchantId() adds the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class SelectLeaveClassParams extends BaseParams{

    private String student_id;

    public static class Builder implements BaseBuilder<SelectLeaveClassParams>{
        private final SelectLeaveClassParams params = new SelectLeaveClassParams();

        public Builder(){

        }

        public Builder studentId(String studentId){
            params.student_id = studentId;
            return this;
        }

        public SelectLeaveClassParams build(){
            return params;
        }

        @Override
        public SelectLeaveClassParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
