/*
 * Holds five strings, each set by its own builder method on one shared object. build returns that
 * object, and buildWithMerchantId first writes the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class StatisticsParams extends BaseParams {
    private String system_version, ip, phone, parent_id, platform_id;

    public static class Builder implements BaseBuilder<StatisticsParams> {
        private final StatisticsParams params = new StatisticsParams();

        public Builder systemVersion(String systemVersion) {
            params.system_version = systemVersion;
            return this;
        }

        public Builder ip(String ip) {
            // The ip is stored as whatever text the caller passes. It is not looked up or checked
            // here, and stays null if never set.
            params.ip = ip;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder platformId(String platformId) {
            params.platform_id = platformId;
            return this;
        }

        public StatisticsParams build() {
            return params;
        }

        @Override
        public StatisticsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
