package com.renteto.parents.api.response;

public class GetRongTokenResponse extends BaseResponse {
}
