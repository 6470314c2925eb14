package com.renteto.parents.api.response;

public class SignPayCardResponse extends BaseResponse {
}
