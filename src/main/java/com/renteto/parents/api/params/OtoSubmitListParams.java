/*
 * Holds six values for a submit request, each set by its own builder method on one shared object.
 * build returns that object, and buildWithMerchantId first writes the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class OtoSubmitListParams extends BaseParams {
    /**
     * All six values, money and class_hour included, are kept as the text given. Nothing here
     * parses or checks them, and any left unset stays null.
     */
    private String parent_id, oto_id, oto_son_id, teaching_mode, class_hour, money;

    public static class Builder implements BaseBuilder<OtoSubmitListParams> {
        private final OtoSubmitListParams params = new OtoSubmitListParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder otoId(String otoId) {
            params.oto_id = otoId;
            return this;
        }

        public Builder otoSonId(String otoSonId) {
            params.oto_son_id = otoSonId;
            return this;
        }

        public Builder teachingMode(String teachingMode) {
            params.teaching_mode = teachingMode;
            return this;
        }

        public Builder classHour(String classHour) {
            params.class_hour = classHour;
            return this;
        }

        public Builder money(String money) {
            params.money = money;
            return this;
        }

        public OtoSubmitListParams build() {
            return params;
        }

        @Override
        public OtoSubmitListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
