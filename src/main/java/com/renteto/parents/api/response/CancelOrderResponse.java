package com.renteto.parents.api.response;

public class CancelOrderResponse extends BaseResponse {
}
