/*
 * Request params with no fields of their own; only what BaseParams carries.
 */
package com.renteto.parents.api.params;

public class MerchantDefaultInfoParams extends BaseParams {
}
