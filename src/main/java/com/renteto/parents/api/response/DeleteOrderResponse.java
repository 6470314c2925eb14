/*
 * A reply with nothing beyond BaseResponse: success comes from status alone.
 */
package com.renteto.parents.api.response;

public class DeleteOrderResponse extends BaseResponse {
}
