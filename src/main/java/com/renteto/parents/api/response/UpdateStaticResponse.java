package com.renteto.parents.api.response;

public class UpdateStaticResponse extends BaseResponse {
}
