package com.renteto.parents.api.response;

public class AddShopCarStateResponse extends BaseResponse {
}
