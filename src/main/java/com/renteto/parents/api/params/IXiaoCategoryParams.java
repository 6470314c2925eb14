/*
 * Parameters with no fields of their own; the Builder only creates the instance and may set the
 * inherited merchant id.
 */
package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class IXiaoCategoryParams extends BaseParams {

    public static class Builder implements BaseBuilder<IXiaoCategoryParams> {
        private final IXiaoCategoryParams params = new IXiaoCategoryParams();

        public IXiaoCategoryParams build() {
            return params;
        }

        @Override
        public IXiaoCategoryParams buildWithMerchantId(String merchantId) {
            // This is the single setter the Builder offers, applied just before the instance is
            // returned.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
