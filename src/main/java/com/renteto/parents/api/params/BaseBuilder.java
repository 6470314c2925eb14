/*
 * Lets each params Builder finish by setting a merchant id and returning the built params object.
 */
package com.renteto.parents.api.params;

public interface BaseBuilder<T extends BaseParams> {
    T buildWithMerchantId(String merchantId);
}
