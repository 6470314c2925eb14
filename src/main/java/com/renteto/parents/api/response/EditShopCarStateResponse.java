package com.renteto.parents.api.response;

public class EditShopCarStateResponse extends BaseResponse {
}
