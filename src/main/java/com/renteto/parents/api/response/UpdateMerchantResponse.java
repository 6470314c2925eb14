package com.renteto.parents.api.response;

public class UpdateMerchantResponse extends BaseResponse {
}
