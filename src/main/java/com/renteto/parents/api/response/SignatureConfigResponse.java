package com.renteto.parents.api.response;

public class SignatureConfigResponse extends BaseResponse {
}
