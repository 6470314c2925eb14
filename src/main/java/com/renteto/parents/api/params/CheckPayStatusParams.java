/*
 * Carries a serial number and two zfb result values for a payment status check, on top of the
 * shared BaseParams fields. The three fields are public and can also be set through the Builder,
 * which returns its single instance.
 */
package com.renteto.parents.api.params;

public class CheckPayStatusParams extends BaseParams {
    public String serial_number,zfb_result_status,zfb_result_string;

    public CheckPayStatusParams() {
    }

    public static class Builder implements BaseBuilder<CheckPayStatusParams>{
        private final CheckPayStatusParams params;

        public Builder() {
            params = new CheckPayStatusParams();
        }
        public Builder serialNumber(String serial_number){
            params.serial_number = serial_number;
            return this;
        }
        public Builder zfbResultStatus(String zfb_result_status){
            params.zfb_result_status = zfb_result_status;
            return this;
        }
        /**
         * zfResultString writes zfb_result_string; its name differs from the field, but the value
         * lands there.
         */
        public Builder zfResultString(String zfb_result_string){
            params.zfb_result_string = zfb_result_string;
            return this;
        }

        public CheckPayStatusParams build() {
            return params;
        }

        @Override
        public CheckPayStatusParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
