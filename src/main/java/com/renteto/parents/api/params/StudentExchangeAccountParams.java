/*
 * Holds a parent id, a student id and a type in private fields that only the Builder writes; any
 * field whose setter is never called stays null. Both build methods return the builder's single
 * params object, and buildWithMerchantId first sets the inherited merchant_id on it.
 */
package com.renteto.parents.api.params;

public class StudentExchangeAccountParams extends BaseParams {

    private String parent_id;
    private String student_id;
    private String type;

    public static class Builder implements BaseBuilder<StudentExchangeAccountParams> {
        private final StudentExchangeAccountParams params = new StudentExchangeAccountParams();


        public StudentExchangeAccountParams.Builder parent_id(String value) {
            params.parent_id = value;
            return this;
        }


        public Builder type(String value) {
            params.type = value;
            return this;
        }

        public StudentExchangeAccountParams.Builder studentId(String value) {
            params.student_id = value;
            return this;
        }


        public StudentExchangeAccountParams build() {
            return params;
        }

        @Override
        public StudentExchangeAccountParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
