package com.renteto.parents.api.response;

public class DeleteOrderResponse extends BaseResponse {
}
