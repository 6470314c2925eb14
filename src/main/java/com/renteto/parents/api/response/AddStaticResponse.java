package com.renteto.parents.api.response;

public class AddStaticResponse extends BaseResponse {
}
